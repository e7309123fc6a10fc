/*
 * A vignette Effect that passes the image size, a fixed centre, scale and radius, and the value
 * given to apply to the vignette kernel. getKernelId exposes the kernel for a script group, and
 * release destroys the script.
 */
package app.filter;

import androidx.renderscript.Allocation;
import androidx.renderscript.RenderScript;
import androidx.renderscript.Script;

import pf.VignetteScript;

public final class VignetteEffect implements Effect {
    private final String className;
    /**
     * The centre, radius and scale keep these initial values, because nothing in this class
     * changes them.
     */
    private float centerX = 0.5f;
    private float centerY = 0.5f;
    private float radius = 7.0f;
    private float scale = 0.5f;
    private final RenderScript renderScript;
    private final VignetteScript vignetteFilter;

    public VignetteEffect(RenderScript rs) {
        this.renderScript = rs;
        this.className = VignetteEffect.class.getSimpleName();
        this.vignetteFilter = new VignetteScript(rs);
    }

    /**
     * The image dimensions come from the allocation, so a null allocation throws
     * IllegalArgumentException. A null is what EffectDefaults.apply passes when bit 2 of the mask
     * is set.
     */
    @Override
    public void apply(float value, Allocation allocation) {
        if (allocation != null) {
            // value is passed after the centre coordinates, while scale and radius come from the
            // fixed fields.
            this.vignetteFilter.setupVignette(allocation.getType().getX(), allocation.getType().getY(), this.centerX, this.centerY, value, this.scale, this.radius);
            return;
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append("Input-Allocation of ScriptGroup is NOT pass as an Argument in ");
        sb2.append(this.className);
        throw new IllegalArgumentException(sb2.toString());
    }

    public Script.KernelID getKernelId() {
        Script.KernelID kernelID = this.vignetteFilter.getKernelID_root();
        return kernelID;
    }

    public void release() {
        this.vignetteFilter.destroy();
    }
}
