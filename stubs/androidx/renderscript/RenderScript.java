/*
 * Stand-in for the RenderScript support library (androidx.renderscript), which is not served
 * here and whose native runtime Robolectric lacks. Only what this project calls; the kernels run
 * as plain Java over the allocations' pixels.
 */
package androidx.renderscript;

import android.content.Context;

public class RenderScript {
    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    public void destroy() {
    }
}
