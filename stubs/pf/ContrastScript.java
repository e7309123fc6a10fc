/*
 * Stand-in for the kernel class generated from contrast.rs (see BrightnessScript): each channel
 * moves away from mid grey by the factor 1 + contrast.
 */
package pf;

import android.graphics.Color;

import androidx.renderscript.RenderScript;
import androidx.renderscript.Script;

public class ContrastScript extends Script {
    private float contrast;

    public ContrastScript(RenderScript rs) {
    }

    public void setContrast(float value) {
        contrast = value;
    }

    public KernelID getKernelID_contrastness() {
        return new KernelID((c, x, y, w, h) -> {
            float f = 1 + contrast;
            return Color.argb(Color.alpha(c), BrightnessScript.clamp((Color.red(c) - 128) * f + 128),
                    BrightnessScript.clamp((Color.green(c) - 128) * f + 128), BrightnessScript.clamp((Color.blue(c) - 128) * f + 128));
        });
    }
}
