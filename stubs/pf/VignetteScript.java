/*
 * Stand-in for the kernel class generated from vignette.rs (see BrightnessScript): pixels
 * darken with their distance from the centre, beyond the scale's share of the way to a corner,
 * by up to the vignette's amount.
 */
package pf;

import android.graphics.Color;

import androidx.renderscript.RenderScript;
import androidx.renderscript.Script;

public class VignetteScript extends Script {
    private float centerX;
    private float centerY;
    private float amount;
    private float scale;

    public VignetteScript(RenderScript rs) {
    }

    public void setupVignette(int width, int height, float centerX, float centerY, float amount, float scale, float radius) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.amount = amount;
        this.scale = scale;
    }

    public KernelID getKernelID_root() {
        return new KernelID((c, x, y, w, h) -> {
            float dx = (x + 0.5f) / w - centerX;
            float dy = (y + 0.5f) / h - centerY;
            float d = (float) Math.sqrt(dx * dx + dy * dy) / (float) Math.sqrt(0.5);
            float f = 1 - amount * Math.max(0f, (d - scale) / (1 - scale));
            return Color.argb(Color.alpha(c), BrightnessScript.clamp(Color.red(c) * f),
                    BrightnessScript.clamp(Color.green(c) * f), BrightnessScript.clamp(Color.blue(c) * f));
        });
    }
}
