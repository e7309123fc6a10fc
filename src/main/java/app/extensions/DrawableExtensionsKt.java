/*
 * Thin helpers over DrawableCompat: setTint applies a color tint to the drawable, and wrapDrawable
 * returns what DrawableCompat.wrap gives back after checking it is non-null.
 */
package app.extensions;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

import kotlin.jvm.internal.Intrinsics;

public final class DrawableExtensionsKt {
    public static final void setTint(Drawable drawable, int color) {
        Intrinsics.checkNotNullParameter(drawable, "<this>");
        DrawableCompat.setTint(drawable, color);
    }

    public static final Drawable wrapDrawable(Drawable drawable) {
        Intrinsics.checkNotNullParameter(drawable, "<this>");
        Drawable wrap = DrawableCompat.wrap(drawable);
        Intrinsics.checkNotNullExpressionValue(wrap, "wrap(this)");
        return wrap;
    }
}
