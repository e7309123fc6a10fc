/*
 * Creates a solid ColorDrawable from a packed ARGB colour integer.
 */
package app.ui;

import android.graphics.drawable.ColorDrawable;

public class ColorDrawables {
    public static ColorDrawable createColorDrawable(int color) {
        return new ColorDrawable(color);
    }
}
