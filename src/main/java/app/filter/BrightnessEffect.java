/*
 * Wraps a brightness kernel as an Effect. apply only stores the brightness value in the script,
 * getKernelId exposes the kernel so it can be added to a script group, and release destroys the
 * script.
 */
package app.filter;

import androidx.renderscript.Allocation;
import androidx.renderscript.RenderScript;
import androidx.renderscript.Script;

import pf.BrightnessScript;

public final class BrightnessEffect implements Effect {
    private final BrightnessScript brightnessScript;
    private final String className;
    private final RenderScript renderScript;

    @Override
    public void apply(float value, Allocation allocation) {
        // The allocation argument is ignored, because this kernel needs only the brightness value.
        this.brightnessScript.setBrightness(value);
    }

    public Script.KernelID getKernelId() {
        Script.KernelID kernelID = this.brightnessScript.getKernelID_brightness();
        return kernelID;
    }

    public void release() {
        this.brightnessScript.destroy();
    }

    public BrightnessEffect(RenderScript rs) {
        this.renderScript = rs;
        this.className = BrightnessEffect.class.getSimpleName();
        this.brightnessScript = new BrightnessScript(rs);
    }
}
