package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.model.ViewPagerData;
import app.ui.photos.ImagePickerFragment;
import app.ui.photos.RecentPhotosFragment;
import app.viewmodel3.AppViewModel;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Two fixed pages, both built in the constructor with the same AppViewModel.
 */
public final class MainPagerAdapter extends FragmentStateAdapter {

    private List<ViewPagerData> pages;

    public MainPagerAdapter(Fragment fragment, AppViewModel viewModel) {
        super(fragment);

        // Fragments are created once here. createFragment hands back these stored instances rather
        // than new ones.
        this.pages = CollectionsKt.listOf(new ViewPagerData[]{
                new ViewPagerData(ImagePickerFragment.Companion.newInstance(viewModel), "First"),
                new ViewPagerData(RecentPhotosFragment.Companion.newInstance(viewModel), "Recent")});
    }

    @Override
    public Fragment createFragment(int position) { return pages.get(position).getPageFragment(); }

    @Override
    public int getItemCount() {
        // createFragment positions must stay below this count.
        return pages.size();
    }
}
