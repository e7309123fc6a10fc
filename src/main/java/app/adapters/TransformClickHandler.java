/*
 * Forwards a toolbar click to a callback as a TransformType value; the callback and each
 * dispatched value must be non-null, and the value is passed through unchanged.
 */
package app.adapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TransformClickHandler {
    private final Function1<TransformType, Unit> clickListener;

    public TransformClickHandler(Function1<? super TransformType, Unit> clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.clickListener = (Function1<TransformType, Unit>) clickListener;
    }

    public final void dispatchClick(TransformType itemEnum) {
        Intrinsics.checkNotNullParameter(itemEnum, "itemEnum");
        this.clickListener.invoke(itemEnum);
    }
}
