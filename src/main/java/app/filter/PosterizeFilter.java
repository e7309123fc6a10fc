/*
 * Snaps each channel to the nearest multiple of 0.1 before packing.
 */
package app.filter;

/** Reduces each channel to 10 levels. */
public class PosterizeFilter extends ImageFilter {
    private static final float LEVELS = 10f;

    @Override
    protected void filterColor(float[] rgb, float x, float y) {
        // For example, 0.36 gives 3.6 + 0.5 = 4.1, floored to 4, which is 0.4.
        for (int c = 0; c < 3; c++) rgb[c] = (float) Math.floor(rgb[c] * LEVELS + 0.5f) / LEVELS;
    }
}
