package app.filter;

/** Raises the image's edges as if lit from the top left. */
public class EmbossFilter extends ImageFilter {
    @Override
    protected int[] filter(int[] pixels, int width, int height) {
        return convolve(pixels, width, height, new float[]{-2, -1, 0, -1, 1, 1, 0, 1, 2}, 1f);
    }
}
