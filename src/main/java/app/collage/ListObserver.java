/*
 * Receives color-list values and hands each list to the adapter, replacing what the RecyclerView
 * shows.
 */
package app.collage;

import app.model.ColorPickerData;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.adapters.ColorListAdapter;

final class ListObserver extends Lambda implements Function1 {
    final ColorListAdapter adapter;
    ListObserver(ColorListAdapter adapter) { super(1); this.adapter = adapter; }
    /**
     * The cast is unchecked, so an emitted null reaches submitList as null.
     */
    @Override
    public Object invoke(Object o) { submitList((List<ColorPickerData>) o); return Unit.INSTANCE; }
    public final void submitList(List<ColorPickerData> list) { adapter.submitList(list); }
}
