/*
 * Shrinks an image held in a RenderScript allocation to a target width while keeping its aspect
 * ratio. The image is blurred first, with a stronger blur for a larger shrink factor, and then
 * resized with bicubic sampling into a new bitmap. The bitmap argument supplies only the size and
 * config, while the pixels come from the allocation. The input allocation and the resize intrinsic
 * are destroyed during the call.
 */
package app.filter;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.renderscript.Allocation;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;
import androidx.renderscript.ScriptIntrinsicResize;
import androidx.renderscript.Type;

public final class BlurResizer {
    private final RenderScript renderScript;
    private final ScriptIntrinsicResize resizeIntrinsic;

    public BlurResizer(RenderScript rs) {
        this.renderScript = rs;
        this.resizeIntrinsic = ScriptIntrinsicResize.create(rs);
    }

    public final Bitmap blurAndResize(Allocation inputAllocation, Bitmap bitmap, int targetWidth) {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("Width and height are ");
        sb2.append(bitmap.getWidth());
        sb2.append("--");
        sb2.append(bitmap.getHeight());
        Log.d("Pictures", sb2.toString());
        Bitmap.Config config = bitmap.getConfig();
        // Blur before downscaling, more strongly the larger the shrink factor, within the allowed radius range
        float min = Math.min(25.0f, Math.max(1.0E-4f, ((float) bitmap.getWidth()) / ((float) targetWidth) / 3.1415927f * 2.5f - 1.5f));
        // The blur writes into a new allocation of the same type, so it never reads and writes the
        // same buffer.
        Allocation createTyped = Allocation.createTyped(this.renderScript, inputAllocation.getType());
        ScriptIntrinsicBlur create = ScriptIntrinsicBlur.create(this.renderScript, inputAllocation.getElement());
        create.setRadius(min);
        create.setInput(inputAllocation);
        create.forEach(createTyped);
        // The caller's input allocation is destroyed here and must not be used after this call.
        inputAllocation.destroy();
        create.destroy();
        // The height is targetWidth divided by the width/height ratio, cut to an int. For example,
        // 4000×3000 at target width 1000 gives a ratio of 1.333 and a height of 750.
        Bitmap createBitmap = Bitmap.createBitmap(targetWidth, (int) (((float) targetWidth) / (((float) bitmap.getWidth()) / ((float) bitmap.getHeight()))), config);
        Type createXY = Type.createXY(this.renderScript, createTyped.getElement(), targetWidth, (int) (((float) targetWidth) / (((float) bitmap.getWidth()) / ((float) bitmap.getHeight()))));
        Allocation createTyped2 = Allocation.createTyped(this.renderScript, createXY);
        this.resizeIntrinsic.setInput(createTyped);
        this.resizeIntrinsic.forEach_bicubic(createTyped2);
        createTyped2.copyTo(createBitmap);
        createTyped.destroy();
        createTyped2.destroy();
        // The shared resize intrinsic is destroyed here, so each BlurResizer instance supports
        // only one call to blurAndResize.
        this.resizeIntrinsic.destroy();
        StringBuilder sb3 = new StringBuilder();
        sb3.append("Width and height are ");
        sb3.append(createBitmap.getWidth());
        sb3.append("--");
        sb3.append(createBitmap.getHeight());
        Log.d("Pictures", sb3.toString());
        return createBitmap;
    }
}
