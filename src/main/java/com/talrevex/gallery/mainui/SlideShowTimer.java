package com.talrevex.gallery.mainui;

import android.view.WindowManager;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

import galleryutils.PageTimer;

/**
 * Pages through size slides on the activity's pager.
 */
public final class SlideShowTimer extends PageTimer {

    final int size;

    final PGSlideShowActivity activity;


    @Override
    public void onPageChanged(int position) {
        // A position equal to size is one past the last index. With 5 slides (indexes 0–4),
        // reaching 5 ends the slideshow through onBackPressed, and no page follows.
        if (this.size == position) {
            this.activity.onBackPressed();
            return;
        }

        ViewPager2 viewPager = PGSlideShowActivity.getViewPager(this.activity);
        if (viewPager == null) {
            // This throws, so the next line never runs with a null pager.
            Intrinsics.throwUninitializedPropertyAccessException("view_pager");
            viewPager = null;
        }

        viewPager.setCurrentItem(position, true);
    }

    @Override
    public void onFinish() {
        // Clears the keep-screen-on flag, which startSlideShow set.
        this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    SlideShowTimer(int size, PGSlideShowActivity activity) {
        super(size);
        this.size = size;
        this.activity = activity;
    }
}
