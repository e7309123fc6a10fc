package app.filter;

import android.graphics.Bitmap;

/**
 * A filter of the photo editor, as pixel work on the CPU: apply returns a filtered copy of a
 * bitmap and leaves the source as it is. Channel values are handled as floats from 0 to 1.
 */
public abstract class ImageFilter {

    public Bitmap apply(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] out = filter(pixels, width, height);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, width, 0, 0, width, height);
        return result;
    }

    /** The filtered pixels; the default maps each pixel on its own through filterColor. */
    protected int[] filter(int[] pixels, int width, int height) {
        int[] out = new int[pixels.length];
        float[] rgb = new float[3];
        for (int i = 0; i < pixels.length; i++) {
            unpack(pixels[i], rgb);
            filterColor(rgb, (i % width + 0.5f) / width, (i / width + 0.5f) / height);
            out[i] = pack(pixels[i] >>> 24, rgb[0], rgb[1], rgb[2]);
        }
        return out;
    }

    /** Changes one pixel's red, green and blue in place; x and y are its position from 0 to 1. */
    protected void filterColor(float[] rgb, float x, float y) {
    }

    /** A pixel's red, green and blue, from 0 to 1, into rgb. */
    protected static void unpack(int pixel, float[] rgb) {
        rgb[0] = ((pixel >> 16) & 0xff) / 255f;
        rgb[1] = ((pixel >> 8) & 0xff) / 255f;
        rgb[2] = (pixel & 0xff) / 255f;
    }

    protected static int pack(int alpha, float r, float g, float b) {
        return (alpha << 24) | (channel(r) << 16) | (channel(g) << 8) | channel(b);
    }

    protected static int channel(float value) {
        return Math.round(Math.max(0f, Math.min(1f, value)) * 255f);
    }

    protected static float luminance(float[] rgb) {
        return 0.2125f * rgb[0] + 0.7154f * rgb[1] + 0.0721f * rgb[2];
    }

    /** Applies a 3x3 kernel, mixed with the original by intensity; edge pixels reuse their nearest neighbours. */
    protected static int[] convolve(int[] pixels, int width, int height, float[] kernel, float intensity) {
        int[] out = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float r = 0, g = 0, b = 0;
                for (int k = 0; k < 9; k++) {
                    int sx = Math.max(0, Math.min(width - 1, x + k % 3 - 1));
                    int sy = Math.max(0, Math.min(height - 1, y + k / 3 - 1));
                    int p = pixels[sy * width + sx];
                    r += kernel[k] * ((p >> 16) & 0xff);
                    g += kernel[k] * ((p >> 8) & 0xff);
                    b += kernel[k] * (p & 0xff);
                }
                int p = pixels[y * width + x];
                out[y * width + x] = pack(p >>> 24,
                        mix(((p >> 16) & 0xff), r, intensity) / 255f,
                        mix(((p >> 8) & 0xff), g, intensity) / 255f,
                        mix((p & 0xff), b, intensity) / 255f);
            }
        }
        return out;
    }

    protected static float mix(float from, float to, float amount) {
        return from + (to - from) * amount;
    }
}
