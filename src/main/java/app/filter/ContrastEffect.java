/*
 * Wraps a contrast kernel as an Effect. apply stores the contrast value in the script and ignores
 * the allocation, getKernelId exposes the kernel for a script group, and release destroys the
 * script.
 */
package app.filter;

import androidx.renderscript.Allocation;
import androidx.renderscript.RenderScript;
import androidx.renderscript.Script;

import pf.ContrastScript;

public final class ContrastEffect implements Effect {
    private final ContrastScript contrastScript;
    private final RenderScript renderScript;

    @Override
    public void apply(float value, Allocation allocation) {
        this.contrastScript.setContrast(value);
    }

    public Script.KernelID getKernelId() {
        Script.KernelID kernelID = this.contrastScript.getKernelID_contrastness();
        return kernelID;
    }

    public void release() {
        this.contrastScript.destroy();
    }

    public ContrastEffect(RenderScript rs) {
        this.renderScript = rs;
        this.contrastScript = new ContrastScript(rs);
    }
}
