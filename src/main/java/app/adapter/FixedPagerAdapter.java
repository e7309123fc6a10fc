/*
 * Passes a fixed list of page data to PagerAdapter, which hands out each entry's stored fragment
 * by position and counts the pages once at construction.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.model.ViewPagerData;

import java.util.List;

public final class FixedPagerAdapter extends PagerAdapter {

    private final List<ViewPagerData> dataItems;

    public FixedPagerAdapter(
            @NonNull FragmentManager fragmentManager,
            @NonNull Lifecycle lifecycle,
            @NonNull List<ViewPagerData> dataArr) {

        super(fragmentManager, lifecycle, dataArr);

        // Holds the same list object given to the superclass, not a copy.
        this.dataItems = dataArr;
    }
}
