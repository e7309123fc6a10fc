/*
 * Wraps a Kotlin two-argument callback so a font row can report its typeface and adapter position.
 * Each dispatchClick passes the row data's font and the boxed position straight to it.
 */
package app.adapters;

import android.graphics.Typeface;

import app.model.FontItemData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/** Hands a tapped font row's typeface and position to the text screen's listener. */
public final class FontClickHandler {
    private final Function2<Typeface, Integer, Unit> clickListener;

    public FontClickHandler(Function2<? super Typeface, ? super Integer, Unit> clickListener) {
        // A null listener fails here rather than at the first click.
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.clickListener = (Function2<Typeface, Integer, Unit>) clickListener;
    }

    public final void dispatchClick(FontItemData fontData, int position) {
        Intrinsics.checkNotNullParameter(fontData, "fontData");
        this.clickListener.invoke(fontData.getFont(), Integer.valueOf(position));
    }
}
