/*
 * Runs a slideshow over the file paths passed in the "SelectBundle" extra under "SelectedList",
 * one ViewPager2 page per path. Two hundred milliseconds after onCreate, a SlideShowTimer starts
 * at the current page and moves the pager. The timer is paused in onPause, resumed in onResume,
 * cancelled in onDestroy and stopped by Back. Video slides pause the timer and play, and
 * PlayerStateListener calls proceed on the timer when the player reports state 4. With a network
 * and stored preferences, a banner ad loads once an app config arrives.
 */
package com.talrevex.gallery.mainui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.talrevex.gallery.ads.AdManager;
import com.talrevex.gallery.ads.AppConfig;
import com.talrevex.gallery.mainui.mainwidget.PGCustomVideoPlayer;
import com.bumptech.glide.Glide;

import app.ads.AdBannerActivity;
import app.ui.activityutils.ActivityUtilsKt;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.io.FilesKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ads2.AppConfigLiveData;
import app.ads2.AppPreferences;
import app.ads2.LiveDataKt;

import galleryutils.PageTimer;
import app.gallery.StorageUtils;

public final class PGSlideShowActivity extends AdBannerActivity {

    private ViewPager2 viewPager;

    /**
     * The list from the intent, given to the adapter without copying, so the timer's slide count
     * and the adapter's item count come from the same list.
     */
    private ArrayList<String> selectedList;

    /**
     * Null until startSlideShowLater runs and again after Back, so every user checks it first.
     */
    private PageTimer slideShowTimer;

    /**
     * Cancelling any earlier timer first keeps a single timer driving the pager. The slide count
     * goes to SlideShowTimer, which treats reaching that index as the end.
     */
    private void startSlideShow() {
        PageTimer timer = this.slideShowTimer;
        if (timer != null) {
            timer.cancel();
        }
        int size = selectedList.size();
        int currentItem = viewPager.getCurrentItem();
        slideShowTimer = new SlideShowTimer(size, this);
        // The screen stays on during the slideshow, and SlideShowTimer.onFinish clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        PageTimer timer2 = this.slideShowTimer;
        if (timer2 != null) {
            // Starts from the page currently shown, at the default interval.
            timer2.start(currentItem);
        }

    }

    @Override
    public void onBackPressed() {
        PageTimer timer = this.slideShowTimer;
        if (timer != null) {
            timer.stop();
        }
        this.slideShowTimer = null;
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pg_slide_show);
        ActivityUtilsKt.enableShortEdgeCutout(this);
        // The banner is tried only with a network and existing preferences; otherwise the ad
        // container is left as laid out.
        if (StorageUtils.isNetworkAvailable(this)) {
            SharedPreferences preferences = AppPreferences.INSTANCE.getPreferencesOrNull();
            if (preferences != null) {
                final class BannerCallback extends Lambda<Boolean> implements Function1<AppConfig, Boolean> {
                    @Override
                    public Boolean invoke(AppConfig config) {
                        if (config != null) {
                            AppConfig.Banner banner = config.getBanners();
                            if (banner != null) {
                                LinearLayout container = findViewById(R.id.llAdContainer);
                                loadBannerAd(container, banner, 6);
                            }
                            return true;
                        }
                        return false;
                    }

                    BannerCallback() {
                        super(1);
                    }
                }
                LiveDataKt.observeUntil(new AppConfigLiveData(preferences), this, new BannerCallback());
            }

        }
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("SelectBundle");
        ArrayList<String> selectedList2 = null;

        if (bundle != null) {
            // From API 33 the typed overload checks the object's class; older levels read it
            // untyped and drop anything that is not an ArrayList. In both cases element types are
            // unchecked, so a non-String entry fails only at the String cast in onBindViewHolder.
            if (Build.VERSION.SDK_INT >= 33) {
                selectedList2 = (ArrayList<String>) (Serializable) bundle.getSerializable("SelectedList", ArrayList.class);
            } else {
                Serializable serializable = bundle.getSerializable("SelectedList");

                if (!(serializable instanceof ArrayList)) {
                    serializable = null;
                }

                selectedList2 = (ArrayList<String>) serializable;
            }
        }


        // A missing bundle or list arrives here as null and throws NullPointerException, so
        // onCreate stops before the pager is built.
        Intrinsics.checkNotNull(selectedList2);
        selectedList = selectedList2;

        View findViewById = findViewById(R.id.view_pager);
        Intrinsics.checkNotNullExpressionValue(findViewById,
                "findViewById(R.id.view_pager)");
        viewPager = (ViewPager2) findViewById;

        SlideShowAdapter adapter = new SlideShowAdapter(selectedList);
        viewPager.setAdapter(adapter);
        // Once the pager settles on a video slide, the timer pauses and the video plays; a slide
        // bound while it was only laid out ahead has done neither.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state != ViewPager2.SCROLL_STATE_IDLE) {
                    return;
                }
                // getChildAt(0) is the pager's internal RecyclerView. The holder is null when the
                // current page has no bound view, and then nothing is paused or played.
                RecyclerView.ViewHolder holder = ((RecyclerView) viewPager.getChildAt(0)).findViewHolderForAdapterPosition(viewPager.getCurrentItem());
                View player = holder == null ? null : holder.itemView.findViewById(R.id.simpleExoPlayerView);
                // A visible player marks a video slide, because bindMedia hides the player for
                // images.
                if (player != null && player.getVisibility() == View.VISIBLE) {
                    if (slideShowTimer != null) {
                        slideShowTimer.pause();
                    }
                    ((PGCustomVideoPlayer) player).startPlayer();
                }
            }
        });
        final PGSlideShowActivity activity = this;
        // The start is posted 200 ms later, after the pager has its adapter; startSlideShowLater
        // drops it if the activity is closing by then.
        new Handler(Looper.getMainLooper()).postDelayed(() -> startSlideShowLater(activity), 200L);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After Back the field is already null, so this only acts when the activity is destroyed
        // some other way.
        PageTimer timer = this.slideShowTimer;
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageTimer timer = this.slideShowTimer;
        if (timer != null) {
            // Paired with resume in onResume, so the slideshow keeps its place while the activity
            // is not in front; before the timer exists both are skipped.
            timer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageTimer timer = this.slideShowTimer;
        if (timer != null) {
            timer.resume();
        }
        AdManager.INSTANCE.setCurrentScreen(4);
    }

    /**
     * These static getters let SlideShowTimer, PlayerStateListener and the adapter read the field
     * at call time, so they see null after Back.
     */
    public static final PageTimer getSlideShowTimer(PGSlideShowActivity activity) {
        return activity.slideShowTimer;
    }

    public static final ViewPager2 getViewPager(PGSlideShowActivity activity) {
        return activity.viewPager;
    }

    public final class SlideShowAdapter extends RecyclerView.Adapter<SlideShowAdapter.SlideViewHolder> {
        private final ArrayList<String> items;

        public final class SlideViewHolder extends RecyclerView.ViewHolder {

            /**
             * The extension is the text after the last dot of the path. For example, "/x/clip.MP4"
             * gives "MP4", lowercased to "mp4", a video; "/x/pic.jpg" and a name with no dot both
             * go to Glide.
             */
            public final void bindMedia(String str) {
                Intrinsics.checkNotNullParameter(str, "s");
                View image = this.itemView.findViewById(R.id.image);
                View player = this.itemView.findViewById(R.id.simpleExoPlayerView);
                String extension = FilesKt.getExtension(new File(str));
                // Extension matching is exact but case-insensitive, and every other extension is
                // loaded by Glide as an image.
                switch (extension.toLowerCase(Locale.ROOT)) {
                    case "mp4":
                    case "avi":
                    case "mkv":
                    case "webm":
                        // Pausing the timer keeps the video slide on screen. PlayerStateListener
                        // calls proceed when the player reports state 4. A slide laid out ahead,
                        // while the page before it is still shown, neither pauses nor plays: the
                        // pager's page callback does both once the pager settles on it.
                        boolean shown = getBindingAdapterPosition() == getViewPager(PGSlideShowActivity.this).getCurrentItem();
                        PageTimer timer = getSlideShowTimer(PGSlideShowActivity.this);
                        if (timer != null && shown) {
                            timer.pause();
                        }
                        Intrinsics.checkNotNullExpressionValue(player, "simpleExoPlayerView");
                        player.setVisibility(View.VISIBLE);
                        Intrinsics.checkNotNullExpressionValue(image, "image");
                        image.setVisibility(View.GONE);
                        ((PGCustomVideoPlayer) player).setPlayURL(str);
                        if (shown) {
                            ((PGCustomVideoPlayer) player).startPlayer();
                        }
                        ((PGCustomVideoPlayer) player).setIPlayerListener(new PlayerStateListener(PGSlideShowActivity.this));
                        return;
                    default:
                        // Visibility is reset both ways because holders are recycled: a holder
                        // that last showed a video must hide its player here.
                        player.setVisibility(View.GONE);
                        image.setVisibility(View.VISIBLE);
                        Glide.with(this.itemView.getContext()).load(str).into((ImageView) image);
                }
            }

            public SlideViewHolder(View itemView) {
                super(itemView);
                Intrinsics.checkNotNullParameter(itemView, "itemView");
            }
        }

        public SlideShowAdapter(ArrayList<String> selectedList) {
            super();
            Intrinsics.checkNotNullParameter(selectedList, "selectedList");
            this.items = selectedList;
        }

        @Override
        public SlideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // attachToRoot is false because the RecyclerView adds the item view itself.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.pg_item_slide_show, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf\u2026lide_show, parent, false)");
            return new SlideViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(SlideViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Object obj = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "selectedList[position]");
            holder.bindMedia((String) obj);
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }
    }

    /**
     * Runs from the delayed post. The finishing and destroyed checks keep a timer from starting,
     * and from setting keep-screen-on, after the activity has closed.
     */
    private static final void startSlideShowLater(PGSlideShowActivity this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.isFinishing() || this$0.isDestroyed()) {
            return;
        }

        this$0.startSlideShow();
    }
}
