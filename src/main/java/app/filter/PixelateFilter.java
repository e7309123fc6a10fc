package app.filter;

/** Replaces each square block of the given size in pixels by the colour at its centre. */
public class PixelateFilter extends ImageFilter {
    private final float size;

    public PixelateFilter(float size) {
        this.size = size;
    }

    @Override
    protected int[] filter(int[] pixels, int width, int height) {
        int block = Math.max(1, Math.round(size));
        int[] out = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            int cy = Math.min(height - 1, y / block * block + block / 2);
            for (int x = 0; x < width; x++) {
                int cx = Math.min(width - 1, x / block * block + block / 2);
                out[y * width + x] = pixels[cy * width + cx];
            }
        }
        return out;
    }
}
