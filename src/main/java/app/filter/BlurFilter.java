/*
 * Averages every pixel with its neighbours, reading only the input and writing into a new array,
 * so each sum sees unblurred pixels.
 */
package app.filter;

/** A box blur: each pixel becomes the mean of the square of the given radius around it. */
public class BlurFilter extends ImageFilter {
    private final float radius;

    public BlurFilter(float radius) {
        this.radius = radius;
    }

    @Override
    protected int[] filter(int[] pixels, int width, int height) {
        // The radius is rounded to whole pixels, and a negative one counts as 0, which copies the
        // image. For example, 1.4 gives a 3x3 window.
        int r = Math.max(0, Math.round(radius));
        int[] out = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float red = 0, green = 0, blue = 0;
                int count = 0;
                // The window is clipped at the borders, so with r = 1 a corner pixel averages only
                // 4 pixels, and count stays the right divisor.
                for (int sy = Math.max(0, y - r); sy <= Math.min(height - 1, y + r); sy++) {
                    for (int sx = Math.max(0, x - r); sx <= Math.min(width - 1, x + r); sx++) {
                        int p = pixels[sy * width + sx];
                        red += (p >> 16) & 0xff;
                        green += (p >> 8) & 0xff;
                        blue += p & 0xff;
                        count++;
                    }
                }
                // Alpha comes from the centre pixel; each sum is divided by count and by 255 to
                // get a 0–1 value for pack.
                out[y * width + x] = pack(pixels[y * width + x] >>> 24, red / count / 255f, green / count / 255f, blue / count / 255f);
            }
        }
        return out;
    }
}
