/*
 * Static wrappers that resolve a color resource and a dimension resource, returned in pixels as a
 * float, from a context.
 */
package app.grid.decor;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class ResourceHelper {
    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static float getDimension2(Context context, int resId) {
        return context.getResources().getDimension(resId);
    }
}
