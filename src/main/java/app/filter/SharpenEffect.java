/*
 * A sharpen Effect built on a 3x3 convolution intrinsic over four-byte (RGBA) pixels. apply
 * rebuilds the kernel weights from the strength value, and setInput binds the source allocation
 * and records that it has been set. getKernelId exposes the convolution for a script group, and
 * release destroys it.
 */
package app.filter;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RenderScript;
import androidx.renderscript.Script;
import androidx.renderscript.ScriptIntrinsicConvolve3x3;

public final class SharpenEffect implements Effect {
    private final ScriptIntrinsicConvolve3x3 convolution;
    private boolean inputSet;
    private final RenderScript renderScript;

    public SharpenEffect(RenderScript rs) {
        this.renderScript = rs;
        this.convolution = ScriptIntrinsicConvolve3x3.create(rs, Element.U8_4(rs));
    }

    // 3x3 sharpen kernel: centre weighted up, direct neighbours weighted down
    private final float[] buildCoefficients(float value) {
        // The weights always sum to 1 (1 + 4v − 4v), so flat regions keep their brightness. A
        // value of 0 gives the identity kernel, and a value of 1 gives centre 5 with −1 on each
        // side.
        return new float[]{0.0f, -value, 0.0f, -value, 1 + (4 * value), -value, 0.0f, -value, 0.0f};
    }

    @Override
    public void apply(float value, Allocation allocation) {
        this.convolution.setCoefficients(buildCoefficients(value));
    }

    public Script.KernelID getKernelId() {
        Script.KernelID kernelID = this.convolution.getKernelID();
        return kernelID;
    }

    /**
     * Binds the source image that the convolution reads each pixel's neighbours from.
     */
    public final void setInput(Allocation inputAllocation) {
        this.convolution.setInput(inputAllocation);
        this.inputSet = true;
    }

    public void release() {
        this.convolution.destroy();
    }
}
