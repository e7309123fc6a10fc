package app.filter;

/** Sharpens edges: each pixel gains sharpness times its difference from its four neighbours. */
public class SharpenFilter extends ImageFilter {
    private final float sharpness;

    public SharpenFilter(float sharpness) {
        this.sharpness = sharpness;
    }

    @Override
    protected int[] filter(int[] pixels, int width, int height) {
        float s = sharpness;
        return convolve(pixels, width, height, new float[]{0, -s, 0, -s, 1 + 4 * s, -s, 0, -s, 0}, 1f);
    }
}
