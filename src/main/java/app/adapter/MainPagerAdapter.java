/*
 * Backs a ViewPager2 with two pages built around the shared AppViewModel. Position 0 gets an
 * image-picker fragment, and every other position gets a recent-photos fragment. The page count
 * comes from the stored page list, so the list and the branch in createFragment must stay in step:
 * adding a third entry to the list without a new branch would show a second recent-photos page.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.model.ViewPagerData;
import app.ui.photos.ImagePickerFragment;
import app.ui.photos.RecentPhotosFragment;
import app.viewmodel3.AppViewModel;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class MainPagerAdapter extends FragmentStateAdapter {

    private List<ViewPagerData> pages;

    private final AppViewModel viewModel;

    public MainPagerAdapter(Fragment fragment, AppViewModel viewModel) {
        super(fragment);
        this.viewModel = viewModel;

        // Page data is created once here. createFragment builds a new fragment for each request
        // rather than handing back these stored instances.
        this.pages = CollectionsKt.listOf(new ViewPagerData[]{
                new ViewPagerData(ImagePickerFragment.Companion.newInstance(viewModel), "First"),
                new ViewPagerData(RecentPhotosFragment.Companion.newInstance(viewModel), "Recent")});
    }

    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0, including one past the list, falls through to a recent-photos
        // fragment.
        if (position == 0) {
            return ImagePickerFragment.Companion.newInstance(viewModel);
        }
        return RecentPhotosFragment.Companion.newInstance(viewModel);
    }

    @Override
    public int getItemCount() {
        // This is the size of the two-entry list built in the constructor, so the count is 2.
        return pages.size();
    }
}
