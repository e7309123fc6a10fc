package app.filter;

/** Prints the image as black dots on white in cells of 8 pixels: the darker a cell, the larger its dot. */
public class HalftoneFilter extends ImageFilter {
    private static final int CELL = 8;

    @Override
    protected int[] filter(int[] pixels, int width, int height) {
        int[] out = new int[pixels.length];
        float[] rgb = new float[3];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int cx = Math.min(width - 1, x / CELL * CELL + CELL / 2);
                int cy = Math.min(height - 1, y / CELL * CELL + CELL / 2);
                unpack(pixels[cy * width + cx], rgb);
                float radius = (1f - luminance(rgb)) * CELL * 0.7f;
                boolean dot = Math.hypot(x - cx, y - cy) < radius;
                float v = dot ? 0f : 1f;
                out[y * width + x] = pack(pixels[y * width + x] >>> 24, v, v, v);
            }
        }
        return out;
    }
}
