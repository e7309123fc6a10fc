/*
 * Adapts a callback for layout choices: dispatchClick hands the clicked PuzzleLayoutInfo entry
 * itself and its boxed position straight to the callback, which must be non-null when the handler
 * is created.
 */
package app.adapters;

import app.model.PuzzleLayoutInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutInfoClickHandler {
    private final Function2<PuzzleLayoutInfo, Integer, Unit> clickListener;

    public LayoutInfoClickHandler(Function2<? super PuzzleLayoutInfo, ? super Integer, Unit> clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.clickListener = (Function2<PuzzleLayoutInfo, Integer, Unit>) clickListener;
    }

    public final void dispatchClick(PuzzleLayoutInfo layoutInfoData, int position) {
        Intrinsics.checkNotNullParameter(layoutInfoData, "layoutInfoData");
        this.clickListener.invoke(layoutInfoData, Integer.valueOf(position));
    }
}
