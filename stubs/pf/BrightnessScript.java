/*
 * Stand-in for the RenderScript kernel class that the build would generate from brightness.rs,
 * which the tree lacks (see androidx.renderscript.RenderScript). The kernel adds the brightness,
 * a fraction of full scale, to each colour channel.
 */
package pf;

import android.graphics.Color;

import androidx.renderscript.RenderScript;
import androidx.renderscript.Script;

public class BrightnessScript extends Script {
    private float brightness;

    public BrightnessScript(RenderScript rs) {
    }

    public void setBrightness(float value) {
        brightness = value;
    }

    public KernelID getKernelID_brightness() {
        return new KernelID((c, x, y, w, h) -> {
            int add = Math.round(brightness * 255);
            return Color.argb(Color.alpha(c), clamp(Color.red(c) + add), clamp(Color.green(c) + add), clamp(Color.blue(c) + add));
        });
    }

    static int clamp(float v) {
        return Math.min(255, Math.max(0, Math.round(v)));
    }
}
