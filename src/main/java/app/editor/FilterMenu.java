/*
 * Builds the item lists for the editor's pickers: colour swatches parsed from a string-array
 * resource, three transform entries whose icons and labels are loaded from resources, and one
 * layout entry for each puzzle layout that fits a given number of images. Every getter builds a
 * fresh list from the Context given at construction. Nothing is cached, so each call reads the
 * resources again.
 */
package app.editor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import app.adapters.TransformType;
import app.launch.ArrayIds;
import app.launch.LoadSource;
import app.launch.StringResources;
import app.model.CollageEditItemData;
import app.model.ColorPickerData;
import app.model.LayoutSelectorItemData;
import collage.CollageLayout;
import puzzle.PuzzleLayoutFactory;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FilterMenu {

    /**
     * Source of every drawable, string and array these builders read; it is checked for null at
     * construction.
     */
    private final Context context;
    private final String tag;

    public FilterMenu(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;
        tag = FilterMenu.class.getSimpleName();
    }

    /**
     * Turns a drawable id and a string id into a menu item for the given transform. getDrawable
     * can return null for a missing resource, and the check below then throws instead of passing a
     * null icon on.
     */
    private final CollageEditItemData createItem(final int icon, final TransformType type, final int name) {
        final Drawable drawable = ContextCompat.getDrawable(context, icon);
        final String view = context.getText(name).toString();

        Intrinsics.checkNotNull(drawable);

        return new CollageEditItemData(null, type, drawable, view, 1, null);
    }

    public final List<ColorPickerData> getColorItems() {
        final String[] arrayColors = context.getResources().getStringArray(ArrayIds.BACKGROUND_COLORS);

        Intrinsics.checkNotNullExpressionValue(arrayColors, "context.resources.getStringArray(R.array.colors)");

        final List<ColorPickerData> listColors = new ArrayList<>();

        final int length = arrayColors.length;

        // Color.parseColor throws IllegalArgumentException on an entry it cannot parse, so one bad
        // string fails the whole list.
        for (int i = 0; i < length; i++) {
            final int color = Color.parseColor(arrayColors[i]);

            // Index i always equals the current size here, so this call appends in array order.
            listColors.add(i, new ColorPickerData(color, null, 2, null));
        }

        // Colour int 0 is black with zero alpha. For a resource array A, B the list is A, B, 0 at
        // this point and 0, B, A after the reverse, so the resource colours also come out in
        // reverse order.
        listColors.add(new ColorPickerData(0, null, 2, null));

        // Reversing puts the transparent entry first
        CollectionsKt.reverse(listColors);

        return listColors;
    }

    public final List<CollageEditItemData> getFilterItems() {
        // The order is fixed as rotate, flip, mirror, and a missing drawable for any of them
        // throws in createItem.
        return CollectionsKt.listOf(new CollageEditItemData[]{
                createItem(LoadSource.ROTATE, TransformType.ROTATE, StringResources.ROTATE),
                createItem(LoadSource.FLIP, TransformType.FLIP, StringResources.FLIP),
                createItem(LoadSource.MIRROR, TransformType.MIRROR, StringResources.MIRROR)
        });
    }

    /**
     * Only the number of URIs is used; the URIs themselves are never read.
     */
    public final List<LayoutSelectorItemData> getPuzzleLayouts(final List<? extends Uri> listOfUris) {
        Intrinsics.checkNotNullParameter(listOfUris, "listOfUris");

        // The factory chooses the layouts from the image count, and whatever it returns, even an
        // empty list, is mapped one to one in the same order.
        final List<CollageLayout> listOfPuzzleLayout = PuzzleLayoutFactory.layoutsFor(listOfUris.size());
        final List<LayoutSelectorItemData> listPuzzleLayoutItem = new ArrayList<>();

        final int sizeListPuzzleLayout = listOfPuzzleLayout.size();

        for (int i = 0; i < sizeListPuzzleLayout; i++) {
            final CollageLayout puzzleLayout = listOfPuzzleLayout.get(i);

            // A null element throws here instead of producing an item with no layout.
            Intrinsics.checkNotNullExpressionValue(puzzleLayout, "listOfPuzzleLayout[i]");

            final LayoutSelectorItemData item = new LayoutSelectorItemData(null, puzzleLayout, 1, null);

            listPuzzleLayoutItem.add(item);
        }

        return listPuzzleLayoutItem;
    }
}
