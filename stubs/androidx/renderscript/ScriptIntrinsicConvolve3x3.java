/* Stand-in for androidx.renderscript.ScriptIntrinsicConvolve3x3 (see RenderScript): a 3 x 3 convolution, edges clamped. */
package androidx.renderscript;

import android.graphics.Color;

public class ScriptIntrinsicConvolve3x3 extends Script {
    private final float[] coefficients = {0, 0, 0, 0, 1, 0, 0, 0, 0};

    private ScriptIntrinsicConvolve3x3() {
    }

    /**
     * The element is ignored here, while RenderScript rejects element types it does not support.
     */
    public static ScriptIntrinsicConvolve3x3 create(RenderScript rs, Element element) {
        return new ScriptIntrinsicConvolve3x3();
    }

    public void setCoefficients(float[] values) {
        System.arraycopy(values, 0, coefficients, 0, 9);
    }

    /** In a group the kernel reads the allocation that flows into it, so the set input is not kept. */
    public void setInput(Allocation allocation) {
    }

    public KernelID getKernelID() {
        return new KernelID((in, out) -> {
            int width = in.getType().getX();
            int height = in.getType().getY();
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    float r = 0, g = 0, b = 0;
                    for (int k = 0; k < 9; k++) {
                        int sx = Math.min(width - 1, Math.max(0, x + k % 3 - 1));
                        int sy = Math.min(height - 1, Math.max(0, y + k / 3 - 1));
                        int c = in.pixels[sy * width + sx];
                        r += coefficients[k] * Color.red(c);
                        g += coefficients[k] * Color.green(c);
                        b += coefficients[k] * Color.blue(c);
                    }
                    // Alpha is copied from the centre pixel here, while RenderScript convolves
                    // alpha along with the colour channels.
                    out.pixels[y * width + x] = Color.argb(Color.alpha(in.pixels[y * width + x]), clamp(r), clamp(g), clamp(b));
                }
            }
        });
    }

    private static int clamp(float v) {
        return Math.min(255, Math.max(0, Math.round(v)));
    }
}
