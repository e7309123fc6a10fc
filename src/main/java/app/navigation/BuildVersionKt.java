/*
 * Reports whether the device runs API level 33 or higher.
 */
package app.navigation;

import android.os.Build;

public final class BuildVersionKt {
    public static final boolean isApi33OrAbove() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
