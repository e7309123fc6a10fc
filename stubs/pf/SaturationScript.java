/*
 * Stand-in for the kernel class generated from saturation.rs (see BrightnessScript): each
 * channel moves away from the pixel's grey (its luminance) by the factor 1 + saturation.
 */
package pf;

import android.graphics.Color;

import androidx.renderscript.RenderScript;
import androidx.renderscript.Script;

public class SaturationScript extends Script {
    private float saturation;

    public SaturationScript(RenderScript rs) {
    }

    public void setSaturation(float value) {
        saturation = value;
    }

    public KernelID getKernelID_saturation() {
        return new KernelID((c, x, y, w, h) -> {
            float grey = 0.299f * Color.red(c) + 0.587f * Color.green(c) + 0.114f * Color.blue(c);
            float f = 1 + saturation;
            return Color.argb(Color.alpha(c), BrightnessScript.clamp(grey + (Color.red(c) - grey) * f),
                    BrightnessScript.clamp(grey + (Color.green(c) - grey) * f), BrightnessScript.clamp(grey + (Color.blue(c) - grey) * f));
        });
    }
}
