/*
 * Returns a view's layout direction through ViewCompat, rejecting a null view before the lookup.
 */
package app.extensions;

import android.view.View;

import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt {

    public static final int getLayoutDirection(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        int layoutDirection = ViewCompat.getLayoutDirection(view);
        return layoutDirection;
    }
}
