/*
 * Turns a filter card click into a callback call: dispatchClick passes the ImageFilter held by the
 * clicked entry, not the entry itself, along with its boxed position; the callback must be
 * non-null.
 */
package app.adapters;

import app.filter.ImageFilter;
import app.model.FiltersNavItemData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class NavItemClickHandler {
    private final Function2<ImageFilter, Integer, Unit> clickListener;

    public NavItemClickHandler(Function2<? super ImageFilter, ? super Integer, Unit> clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.clickListener = (Function2<ImageFilter, Integer, Unit>) clickListener;
    }

    public final void dispatchClick(FiltersNavItemData navItem, int position) {
        Intrinsics.checkNotNullParameter(navItem, "navItem");
        this.clickListener.invoke(navItem.getFilter(), Integer.valueOf(position));
    }
}
