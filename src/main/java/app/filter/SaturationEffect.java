/*
 * Wraps a saturation kernel as an Effect. apply stores the saturation value in the script and
 * ignores the allocation, getKernelId exposes the kernel for a script group, and release destroys
 * the script.
 */
package app.filter;

import androidx.renderscript.Allocation;
import androidx.renderscript.RenderScript;
import androidx.renderscript.Script;

import pf.SaturationScript;

public final class SaturationEffect implements Effect {
    private final RenderScript renderScript;
    private final SaturationScript saturationFilter;

    @Override
    public void apply(float value, Allocation allocation) {
        this.saturationFilter.setSaturation(value);
    }

    public Script.KernelID getKernelId() {
        Script.KernelID kernelID = this.saturationFilter.getKernelID_saturation();
        return kernelID;
    }

    public void release() {
        this.saturationFilter.destroy();
    }

    public SaturationEffect(RenderScript rs) {
        this.renderScript = rs;
        this.saturationFilter = new SaturationScript(rs);
    }
}
