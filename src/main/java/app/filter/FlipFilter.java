/*
 * Mirrors the image by copying each row in reverse order into a new array.
 */
package app.filter;

/** Mirrors the image from left to right. */
public class FlipFilter extends ImageFilter {
    @Override
    protected int[] filter(int[] pixels, int width, int height) {
        int[] out = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Column x takes column width-1-x: with width 4, x=0 reads 3 and x=3 reads 0.
                out[y * width + x] = pixels[y * width + width - 1 - x];
            }
        }
        return out;
    }
}
