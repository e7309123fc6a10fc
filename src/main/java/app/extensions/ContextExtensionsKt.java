/*
 * Looks up a drawable resource through ContextCompat for the given context and returns the result
 * as it is, with no null check.
 */
package app.extensions;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ContextExtensionsKt {
    public static final Drawable getDrawable(Context context, int id) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Drawable drawable = ContextCompat.getDrawable(context, id);
        return drawable;
    }
}
