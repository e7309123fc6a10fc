/*
 * Adapts a list of page data to ViewPager2 by returning, for each position, the fragment already
 * stored in that entry. The page count is read once at construction, so later changes to the
 * list's size do not reach getItemCount.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.model.ViewPagerData;

import java.util.List;

public class PagerAdapter extends FragmentStateAdapter {

    private final List<ViewPagerData> pages;
    private final int pageCount;

    public PagerAdapter(
            @NonNull FragmentManager fragmentManager,
            @NonNull Lifecycle lifecycle,
            @NonNull List<ViewPagerData> dataArr) {

        super(fragmentManager, lifecycle);

        this.pages = dataArr;
        this.pageCount = dataArr.size();
    }

    @Override
    public Fragment createFragment(int position) { return pages.get(position).getFragment(); }

    @Override
    public int getItemCount() {
        return pageCount;
    }
}
