/*
 * Resolves a theme attribute to its raw int, such as a color, by looking it up in the context's
 * theme and returning the data field of the TypedValue.
 */
package app.navigation;

import android.content.Context;
import android.util.TypedValue;

import kotlin.jvm.internal.Intrinsics;

public final class ContextThemeExtensionsKt {
    // Bits 2 and 4 of the mask select the defaults for typedValue and resolveRefs.
    public static int resolveThemeInt$default(Context context, int id, TypedValue typedValue, boolean resolveRefs, int mask, Object marker) {
        if ((mask & 2) != 0) {
            typedValue = new TypedValue();
        }
        if ((mask & 4) != 0) {
            resolveRefs = true;
        }
        return resolveThemeInt(context, id, typedValue, resolveRefs);
    }

    public static final int resolveThemeInt(Context context, int id, TypedValue typedValue, boolean resolveRefs) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(typedValue, "typedValue");
        // The boolean that resolveAttribute returns is not checked; whatever typedValue.data holds
        // after the call is returned.
        context.getTheme().resolveAttribute(id, typedValue, resolveRefs);
        return typedValue.data;
    }
}
