/*
 * Receives tool lists and submits each to the toolbar adapter, replacing the tools it shows.
 */
package app.collage;

import app.model.CollageEditItemData;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.adapters.ToolbarAdapter;

final class ToolListObserver extends Lambda implements Function1 {
    final ToolbarAdapter adapter;
    ToolListObserver(ToolbarAdapter adapter) { super(1); this.adapter = adapter; }
    /**
     * The cast is unchecked, so an emitted null reaches submitList as null.
     */
    @Override
    public Object invoke(Object o) { submitTools((List<CollageEditItemData>) o); return Unit.INSTANCE; }
    public final void submitTools(List<CollageEditItemData> list) { adapter.submitList(list); }
}
