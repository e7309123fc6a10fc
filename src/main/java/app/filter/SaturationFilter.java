package app.filter;

/** Scales each channel's distance from the pixel's grey by its own factor: red, green, blue. */
public class SaturationFilter extends ImageFilter {
    private final float[] factors;

    public SaturationFilter(float red, float green, float blue) {
        this.factors = new float[]{red, green, blue};
    }

    @Override
    protected void filterColor(float[] rgb, float x, float y) {
        float grey = luminance(rgb);
        for (int c = 0; c < 3; c++) rgb[c] = grey + (rgb[c] - grey) * factors[c];
    }
}
