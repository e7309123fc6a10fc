/*
 * Security settings screen showing the lock-type entry, the switch for displaying hidden albums
 * and, when a stored answer exists, the security-question entry. Its two view models are created
 * lazily through ViewModelLazy with the helper store, factory and extras functions, and live in
 * the activity's ViewModelStore. onCreate binds views, tints the hint and, when online, applies ad
 * configuration; onPostCreate then attaches click listeners and observes the lock settings. The
 * lock-type and security-question taps go through the interstitial ad helper before their screens
 * open.
 */
package com.talrevex.gallery.mainui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.activityutils.ActivityUtilsKt;
import app.ui.activityutils.AttributeResolver;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.ViewModelLazy;

import app.ads2.AppConfigLiveData;
import app.ads2.AppPreferences;
import app.ads2.LiveDataKt;

import app.ads.AdBannerActivity;

import com.talrevex.gallery.ads.AdManager;
import com.talrevex.gallery.ads.AppConfig;
import com.talrevex.gallery.ads.InterstitialAdsUtils;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function1;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.lang.ref.WeakReference;

import kotlin.Lazy;

import app.folder.PGSettingViewModel;
import app.folder.QaPrefsViewModel;

import app.gallery.FileDialogs;
import app.gallery.StorageUtils;

public final class SecurityActivity extends AdBannerActivity {
    /**
     * Resolved on the first getLockViewModel call; EnableLockAction reaches this same instance
     * through lockViewModelOf.
     */
    private final Lazy lockViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PGSettingViewModel.class), new LockViewModelStore(this), new LockViewModelFactory(this), new LockCreationExtras(null, this));
    /**
     * Resolved the same way; onResume reads it to decide whether the security-question row is
     * shown.
     */
    private final Lazy questionViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(QaPrefsViewModel.class), new QuestionViewModelStore(this), new QuestionViewModelFactory(this), new QuestionCreationExtras(null, this));
    /**
     * Assigned in onCreate and read in onPostCreate, which the activity lifecycle runs afterwards.
     */
    private ConstraintLayout displayHiddenLayout;
    private MaterialTextView hintTextView;
    /**
     * Taken from the ARG_SHOULD_RETURN intent extra, defaulting to false; onRestart uses it to
     * decide whether to close the screen.
     */
    private boolean returnOnRestart;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pg_security);
        // Ad configuration is observed only when the network is available and preferences exist;
        // otherwise no banner is loaded and the interstitial configuration is left unchanged.
        if (StorageUtils.isNetworkAvailable(this)) {
            SharedPreferences preferences = AppPreferences.INSTANCE.getPreferencesOrNull();
            if (preferences != null) {
                // Its Boolean result goes to observeUntil: true after a non-null config has been
                // handled, false for a null config.
                final class BannerConfigObserver extends Lambda<Boolean> implements Function1<AppConfig, Boolean> {
                    BannerConfigObserver() {
                        super(1);
                    }

                    @Override
                    public final Boolean invoke(AppConfig cfg) {
                        if (cfg != null) {
                            SecurityActivity activity = SecurityActivity.this;
                            AppConfig.Banner banners = cfg.getBanners();
                            // A config without banners skips the banner load, and a config without
                            // interstitials skips updateConfig; either can be present alone.
                            if (banners != null) {
                                View adContainer = activity.findViewById(R.id.llAdContainer);
                                Intrinsics.checkNotNullExpressionValue(adContainer, "findViewById(R.id.llAdContainer)");
                                activity.loadBannerAd((LinearLayout) adContainer, banners, 8);
                            }
                            AppConfig.Interstitial inter = cfg.getInterstitials();
                            if (inter != null) {
                                // The activity is wrapped in a WeakReference, so the interstitial
                                // helper does not hold a strong reference to it.
                                InterstitialAdsUtils.INSTANCE.updateConfig(new WeakReference<>(activity), inter);
                            }
                            return true;
                        }
                        return false;
                    }
                }
                LiveDataKt.observeUntil(new AppConfigLiveData(preferences), this, new BannerConfigObserver());
            }
        }
        View imvBack = findViewById(R.id.imvBack);
        TextView txvTitle = (MaterialTextView) findViewById(R.id.txvTitle);
        // The back icon goes through the dispatcher, so it takes the same path as the system back
        // button, including the callback registered below.
        imvBack.setOnClickListener(v -> onBackClicked(SecurityActivity.this, v));
        txvTitle.setText(R.string.security_title);
        View displayHiddenView = findViewById(R.id.clDisplayHidden);
        Intrinsics.checkNotNullExpressionValue(displayHiddenView, "findViewById(R.id.clDisplayHidden)");
        this.displayHiddenLayout = (ConstraintLayout) displayHiddenView;
        View hintView = findViewById(R.id.txvHint);
        Intrinsics.checkNotNullExpressionValue(hintView, "findViewById(R.id.txvHint)");
        this.hintTextView = (MaterialTextView) hintView;
        this.returnOnRestart = getIntent().getBooleanExtra("ARG_SHOULD_RETURN", false);
        ActivityUtilsKt.enableShortEdgeCutout(this);
        TypedValue typedValue = new TypedValue();
        Context context = this;
        int colorPrimary = AttributeResolver.resolveAttribute(context, android.R.attr.colorPrimary, typedValue, true);
        // Alpha 15 out of 255, about 6% opacity, gives the hint a faint tint of the theme's
        // primary color.
        int color = ColorUtils.setAlphaComponent(colorPrimary, 15);
        MaterialTextView txvHint = this.hintTextView;
        // The null branch throws an uninitialized-property exception; hintTextView was assigned
        // just above, so this branch is not taken here.
        if (txvHint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txvHint");
            txvHint = null;
        }
        txvHint.setBackgroundTintList(ColorStateList.valueOf(color));
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // In compact mode the screen closes through closeScreen; otherwise it simply
                // finishes.
                if (ActivityUtilsKt.isCompactModeEnabled(SecurityActivity.this)) {
                    SecurityActivity.this.closeScreen();
                } else {
                    SecurityActivity.this.finish();
                }
            }
        });
    }

    private static final void onBackClicked(SecurityActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The listeners below are attached in onPostCreate, after onCreate has assigned
        // displayHiddenLayout.
        SecurityActivity activity = this;
        ((ConstraintLayout) findViewById(R.id.clLockType)).setOnClickListener(v -> onLockTypeClicked(activity, v));
        ((MaterialTextView) findViewById(R.id.txvLockSubTitle)).setText(getString(R.string.pattern) + ", " + getString(R.string.pin));
        SwitchCompat switchCompat = (SwitchCompat) findViewById(R.id.switchHideOpenWithLockButton);
        final LockStateObserver lockSettingsObserver = new LockStateObserver(switchCompat, this);
        // Observing with this activity as lifecycle owner means the switch is updated only while
        // the activity is active, and the observer is removed when it is destroyed.
        getLockViewModel().getSettings().observe(this, new FunctionObserver(lockSettingsObserver));
        View view = this.displayHiddenLayout;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clDisplayHidden");
            view = null;
        }
        // The row, not the switch, takes the tap; in this class the switch's checked state is set
        // only by LockStateObserver.
        view.setOnClickListener(v -> toggleDisplayHidden(activity, switchCompat, v));
        findViewById(R.id.setSecurityQuestion).setOnClickListener(v -> onSecurityQuestionClicked(activity, v));
    }

    private static final void onLockTypeClicked(final SecurityActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The lock-type screen is opened from the callback handed to the interstitial helper, not
        // directly from the tap.
        InterstitialAdsUtils.INSTANCE.showInterstitialAd(activity.requireActivity(), 5, () -> openLockTypeScreen(activity), null);
    }

    private static final void openLockTypeScreen(SecurityActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.startActivity(new Intent(activity, PGSecurityLockTypeActivity.class));
    }

    private static final void toggleDisplayHidden(final SecurityActivity activity, SwitchCompat switchCompat, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // With all-files access the tap asks for the opposite of what the switch shows: a checked
        // switch requests false, an unchecked one requests true.
        if (StorageUtils.hasAllFilesAccess()) {
            activity.getLockViewModel().toggleHiddenAlbums(!switchCompat.isChecked());
            return;
        }
        // Without all-files access the option stays off until the dialog's action turns it on
        activity.getLockViewModel().toggleHiddenAlbums(false);
        // The dialog receives EnableLockAction, which calls toggleHiddenAlbums(true) through
        // lockViewModelOf when invoked.
        FileDialogs.showPermissionDialog$default(FileDialogs.INSTANCE, activity.requireActivity(), 0, true, false, new EnableLockAction(activity), 8, null);
    }

    private static final void onSecurityQuestionClicked(final SecurityActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // As with the lock-type row, the reset screen is opened from the interstitial helper's
        // callback.
        InterstitialAdsUtils.INSTANCE.showInterstitialAd(activity.requireActivity(), 5, () -> launchSecurityReset(activity), null);
    }

    private static final void launchSecurityReset(SecurityActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The reset screen's result goes to ResetResultCallback, which only checks that it is not
        // null.
        activity.launchForResult(SecurityResetActivity.Companion.createIntent(activity, 1, false), new ResetResultCallback());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The screen closes on restart only when it was opened with ARG_SHOULD_RETURN set and
        // AttributeResolver.isLockActive reports true; if either is false it stays open.
        if (this.returnOnRestart && AttributeResolver.isLockActive(this)) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.INSTANCE.setCurrentScreen(6);
        View questionView = findViewById(R.id.setSecurityQuestion);
        Intrinsics.checkNotNullExpressionValue(questionView, "findViewById<View>(R.id.setSecurityQuestion)");
        // The question row is visible when the stored question-answer pair has a non-null second
        // value and gone otherwise; checking in onResume refreshes it each time the screen comes
        // back to the front.
        questionView.setVisibility(getQuestionViewModel().getQuestionAnswer().getSecond() != null ? 0 : 8);
    }

    /**
     * Static accessor that lets EnableLockAction reach the private lock view model.
     */
    public static final PGSettingViewModel lockViewModelOf(SecurityActivity activity) {
        return activity.getLockViewModel();
    }

    private final QaPrefsViewModel getQuestionViewModel() {
        // The first call creates or fetches the view model through the lazy, and later calls
        // return the same instance.
        return (QaPrefsViewModel) this.questionViewModel.getValue();
    }

    private final PGSettingViewModel getLockViewModel() {
        // Same lazy lookup as the question view model, used by the settings observer, the
        // display-hidden toggle and lockViewModelOf.
        return (PGSettingViewModel) this.lockViewModel.getValue();
    }
}
