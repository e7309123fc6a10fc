/*
 * Receives selected-item values and moves the color list's selection to match.
 */
package app.collage;

import app.model.ColorDataInCollage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.adapters.ColorListAdapter;

final class ItemObserver extends Lambda implements Function1 {
    final ColorListAdapter adapter;
    ItemObserver(ColorListAdapter adapter) { super(1); this.adapter = adapter; }
    @Override
    public Object invoke(Object o) { submitItem((ColorDataInCollage) o); return Unit.INSTANCE; }
    public final void submitItem(ColorDataInCollage item) {
        // A null item leaves the selection unchanged; otherwise the item's getColor() value is
        // used directly as the adapter position.
        if (item != null) adapter.setSelectedPosition(item.getColor());
    }
}
