/*
 * Wraps a two-argument callback so a data-bound grid swatch can report clicks: dispatchClick sends
 * the color's integer value and the row position, boxed as Integers, and the callback must be
 * non-null at construction.
 */
package app.adapters;

import app.model.ColorPickerData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ColorGridClickHandler {
    private final Function2<Integer, Integer, Unit> clickListener;

    public ColorGridClickHandler(Function2<? super Integer, ? super Integer, Unit> clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.clickListener = (Function2<Integer, Integer, Unit>) clickListener;
    }

    public final void dispatchClick(ColorPickerData colorData, int position) {
        Intrinsics.checkNotNullParameter(colorData, "colorData");
        this.clickListener.invoke(Integer.valueOf(colorData.getValue()), Integer.valueOf(position));
    }
}
