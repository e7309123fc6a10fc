/*
 * Shows an adaptive banner ad on activities that extend this class, and sets the app icon and a
 * label for the task in the recents list. loadBannerAd checks the banner configuration to decide
 * whether the given screen gets an ad. It then picks an ad unit id and swaps any earlier AdView in
 * the container for a new one. The single adView field is paused, resumed and destroyed along with
 * the activity lifecycle. onCreate styles the window and builds a loading dialog from a layout,
 * and onDestroy dismisses that dialog.
 */
package app.ads;

import android.app.Activity;
import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import com.talrevex.gallery.ads.AppConfig;
import com.talrevex.gallery.mainui.BaseActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ads2.DialogHelper;
import app.gallery.StorageUtils;
import app.window.WindowStyler;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public class AdBannerActivity extends BaseActivity {

    /**
     * Holds at most one live banner. It stays null until a load runs for an enabled screen and is
     * replaced on each later load.
     */
    private AdView adView;
    /**
     * Built in onCreate and dismissed in onDestroy; nothing else in this class shows it.
     */
    private DialogHelper loadingDialog;

    /**
     * Hides the status and navigation bars; the layout flags let content draw behind them, with
     * stable insets so it doesn't jump as the bars show or hide.
     */
    protected final void hideSystemUi() {
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    /**
     * Converts the screen width from pixels to density-independent pixels and asks for an anchored
     * adaptive banner of that width in the current orientation. For example, 1080 px at density
     * 2.75 gives 392.7, which the cast truncates to 392.
     */
    private final AdSize getAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);

        AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        Intrinsics.checkNotNullExpressionValue(currentOrientationAnchoredAdaptiveBannerAdSize, "getCurrentOrientationAnc\u2026nnerAdSize(this, adWidth)");
        return currentOrientationAnchoredAdaptiveBannerAdSize;
    }

    /**
     * Draws the app icon at its intrinsic size into a new ARGB_8888 bitmap, so any kind of
     * drawable can be passed on as a bitmap.
     */
    public Bitmap createAppIconBitmap() {
        Drawable icon = getApplicationInfo().loadIcon(getPackageManager());
        Bitmap bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(icon.intrin\u2026 Bitmap.Config.ARGB_8888)");
        Canvas canvas = new Canvas(bitmap);
        // A drawable's bounds default to an empty rectangle, so without this call draw would paint
        // nothing.
        icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        icon.draw(canvas);
        return bitmap;
    }

    @Override
    public Boolean requiresPermission() {
        return true;
    }

    /**
     * Loads a banner only when screen appears in the banner's list of screen ids. A null list
     * counts as disabled, and when disabled the container's visibility and contents are left as
     * they were.
     */
    public final void loadBannerAd(LinearLayout adContainerView, AppConfig.Banner banner, int screen) {
        Intrinsics.checkNotNullParameter(adContainerView, "adContainerView");
        Intrinsics.checkNotNullParameter(banner, "banner");
        boolean enabledForThisScreen = (banner.getBannerAds() != null
                && ArraysKt.contains(banner.getBannerAds(), Integer.valueOf(screen)));
        String adUnitId;
        // In restricted mode a fixed unit id replaces the configured one. Otherwise the banner's
        // own id is used, falling back to the app's string resource when it is null.
        if (StorageUtils.isRestricted()) {

            adUnitId ="ca-app-pub-3940256099942544/6300978111";
        } else {
            adUnitId = banner.getAdId();
            if (adUnitId == null) {
                adUnitId = getString(R.string.ADS_APP_BANNER_ID);
                Intrinsics.checkNotNullExpressionValue(adUnitId, "getString(R.string.ADS_APP_BANNER_ID)");
            }
        }

        if (enabledForThisScreen) {

            adContainerView.setVisibility(View.VISIBLE);

            // The previous AdView is destroyed before the field is overwritten, so its resources
            // are released.
            if (adView != null) {
                adView.destroy();
            }
            adView = new AdView(this);
            adView.setAdUnitId(adUnitId);
            // Clearing the container keeps exactly one banner in it across repeated calls.
            adContainerView.removeAllViews();
            adContainerView.addView(adView);


            // Both the unit id and the size are set before loadAd, which the ads SDK requires.
            AdSize adSize = getAdSize(this);
            if (adView != null) {
                adView.setAdSize(adSize);
            }


            AdRequest adRequest = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");

            if (adView != null) {
                adView.loadAd(adRequest);
            }
        }
    }

    /**
     * Sets the label and icon shown for this task in the recents screen.
     */
    public final void applyTaskDescription() {
        Bitmap bitmap = createAppIconBitmap();
        setTaskDescription(new android.app.ActivityManager.TaskDescription(
                getString(R.string.task_description_label), bitmap));
        bitmap.recycle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new WindowStyler(this).apply(getWindow());
        DialogHelper dialogHelper = new DialogHelper(this);
        loadingDialog = dialogHelper;
        // mask 2 leaves the second argument at its default value
        DialogHelper.createView$default(dialogHelper, R.layout.dialog_ad_loading, null, 2, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
        DialogHelper dialog = loadingDialog;
        if (dialog != null) {
            dialog.dismissDialog();
        }
    }

    /**
     * onPause and onResume forward to the banner so it stops and restarts with the activity; both
     * do nothing while no banner has been created.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Any exception from building the task description is caught and ignored, so a failure
        // there does not stop the activity from starting.
        try {
            applyTaskDescription();
        } catch (Exception exception) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
