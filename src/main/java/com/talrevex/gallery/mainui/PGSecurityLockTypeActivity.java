/*
 * Runs the security settings screen: a master switch row, two rows that open PIN or pattern setup,
 * and an optional banner ad. onCreate binds the views, wires the click handlers and calls
 * syncSwitchState, which reads the stored lock type through AttributeResolver.getLockType and
 * styles the switch and rows from it. When a PIN or pattern lock is stored, tapping the switch row
 * either launches a lock screen or shows a disable dialog. The dialog's action and callback
 * classes reach back in through getSwitchSecurityLock and refreshSwitchState. onResume shows the
 * active label for the stored lock type.
 */
package com.talrevex.gallery.mainui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import app.ads.AdBannerActivity;
import app.ui.activityutils.ActivityUtilsKt;
import app.ui.activityutils.AttributeResolver;
import app.ads2.AppConfigLiveData;
import app.ads2.AppPreferences;
import app.ads2.LiveDataKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.gallery.FileDialogs;
import app.gallery.LockType;
import app.gallery.StorageUtils;

import com.talrevex.gallery.ads.AppConfig;
import com.talrevex.gallery.ads.InterstitialAdsUtils;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function1;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

import androidx.core.app.SharedElementCallback;

import java.lang.ref.WeakReference;

/**
 * Every view field stays null until onCreate binds it. Each read null-checks the field and throws
 * UninitializedPropertyAccessException, so using a method here or in the callback classes before
 * onCreate fails with that error.
 */
public final class PGSecurityLockTypeActivity extends AdBannerActivity {
    /**
     * updateLockViews reads the switch's checked state, not the stored preferences. That state is
     * written by syncSwitchState, by the flip in onSwitchClicked and by the two cancel actions.
     */
    private SwitchCompat switchSecurityLock;
    /**
     * Row containers that updateLockViews enables or disables; each has a click listener that
     * opens its set screen.
     */
    private View clSwitchPinLock;
    private View clSwitchPatternLock;
    private AppCompatImageView imvPin;
    private MaterialTextView txvPin;
    private AppCompatImageView arrowPin;
    private AppCompatImageView imvPattern;
    private MaterialTextView txvPattern;
    private AppCompatImageView arrowPattern;
    /**
     * Labels marking the active lock; only onResume changes their visibility.
     */
    private MaterialTextView activePin;
    private MaterialTextView activePattern;
    /**
     * The click listener sits on this whole row, so a tap anywhere on it runs onSwitchClicked; the
     * switch itself gets no listener here.
     */
    private ConstraintLayout clSwitchSecurityLock;

    /**
     * Styles both lock rows together. When checked, the rows are enabled and get the normal pin,
     * pattern and arrow icons with text in inverseNormalColor. When unchecked, the rows are
     * disabled so taps do not reach their listeners, and they get the _disable icon variants with
     * text in disable_icon_secure. The active labels are left alone. No preference is read here,
     * so the caller decides the state.
     */
    private final void updateLockViews(boolean isChecked) {
        if (isChecked) {
            View view = this.clSwitchPinLock;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clSwitchPinLock");
                view = null;
            }
            view.setEnabled(true);
            View view2 = this.clSwitchPatternLock;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clSwitchPatternLock");
                view2 = null;
            }
            view2.setEnabled(true);
            AppCompatImageView appCompatImageView = this.imvPin;
            if (appCompatImageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imvPin");
                appCompatImageView = null;
            }
            appCompatImageView.setImageResource(R.drawable.ic_pin_type);
            AppCompatImageView appCompatImageView2 = this.imvPattern;
            if (appCompatImageView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imvPattern");
                appCompatImageView2 = null;
            }
            appCompatImageView2.setImageResource(R.drawable.ic_pattern_type);
            AppCompatImageView appCompatImageView3 = this.arrowPin;
            if (appCompatImageView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("arrowPin");
                appCompatImageView3 = null;
            }
            appCompatImageView3.setImageResource(R.drawable.ic_right_arrow);
            AppCompatImageView appCompatImageView4 = this.arrowPattern;
            if (appCompatImageView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("arrowPattern");
                appCompatImageView4 = null;
            }
            appCompatImageView4.setImageResource(R.drawable.ic_right_arrow);
            TextView textView = this.txvPin;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("txvPin");
                textView = null;
            }
            textView.setTextColor(ContextCompat.getColor(this, R.color.inverseNormalColor));
            TextView textView2 = this.txvPattern;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("txvPattern");
                textView2 = null;
            }
            textView2.setTextColor(ContextCompat.getColor(this, R.color.inverseNormalColor));
            // This return stops the disabled styling below from overwriting the enabled styling
            // just applied.
            return;
        }
        View view3 = this.clSwitchPinLock;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clSwitchPinLock");
            view3 = null;
        }
        view3.setEnabled(false);
        View view4 = this.clSwitchPatternLock;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clSwitchPatternLock");
            view4 = null;
        }
        view4.setEnabled(false);
        AppCompatImageView appCompatImageView5 = this.imvPin;
        if (appCompatImageView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imvPin");
            appCompatImageView5 = null;
        }
        appCompatImageView5.setImageResource(R.drawable.ic_pin_type_disable);
        AppCompatImageView appCompatImageView6 = this.imvPattern;
        if (appCompatImageView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imvPattern");
            appCompatImageView6 = null;
        }
        appCompatImageView6.setImageResource(R.drawable.ic_pattern_type_disable);
        AppCompatImageView appCompatImageView7 = this.arrowPin;
        if (appCompatImageView7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arrowPin");
            appCompatImageView7 = null;
        }
        appCompatImageView7.setImageResource(R.drawable.ic_right_arrow_disable);
        AppCompatImageView appCompatImageView8 = this.arrowPattern;
        if (appCompatImageView8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arrowPattern");
            appCompatImageView8 = null;
        }
        appCompatImageView8.setImageResource(R.drawable.ic_right_arrow_disable);
        TextView textView3 = this.txvPin;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txvPin");
            textView3 = null;
        }
        textView3.setTextColor(ContextCompat.getColor(this, R.color.disable_icon_secure));
        TextView textView4 = this.txvPattern;
        if (textView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txvPattern");
            textView4 = null;
        }
        textView4.setTextColor(ContextCompat.getColor(this, R.color.disable_icon_secure));
    }

    /**
     * Sets the switch from the stored lock type, then restyles the rows from the switch. PIN and
     * PATTERN turn the switch on. Null and every other LockType value, including SET_PIN and
     * SET_PATTERN, turn it off. For example, after a successful disable, if getLockType returns
     * null the switch goes off and both rows grey out.
     */
    private final void syncSwitchState() {
        LockType securityLockType = AttributeResolver.getLockType(this);
        SwitchCompat switchCompat = null;
        if (securityLockType == null) {
            SwitchCompat switchCompat2 = this.switchSecurityLock;
            if (switchCompat2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("switchSecurityLock");
            } else {
                switchCompat = switchCompat2;
            }
            switchCompat.setChecked(false);
        } else {
            switch (securityLockType) {
                case PIN:
                case PATTERN:
                    SwitchCompat switchCompat3 = this.switchSecurityLock;
                    if (switchCompat3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("switchSecurityLock");
                    } else {
                        switchCompat = switchCompat3;
                    }
                    switchCompat.setChecked(true);
                    break;
                default:
                    SwitchCompat switchCompat4 = this.switchSecurityLock;
                    if (switchCompat4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("switchSecurityLock");
                    } else {
                        switchCompat = switchCompat4;
                    }
                    switchCompat.setChecked(false);
                    break;
            }
        }
        // The switch is read back rather than reusing the chosen value, so the rows always follow
        // what the switch shows.
        SwitchCompat switchCompat5 = this.switchSecurityLock;
        if (switchCompat5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("switchSecurityLock");
            switchCompat5 = null;
        }
        updateLockViews(switchCompat5.isChecked());
    }

    /**
     * Handles a tap on the switch row. With a stored PIN or PATTERN it flips the switch first,
     * then branches on the new state: on launches the matching SET_ lock screen, off shows the
     * disable dialog. With no lock or another type it only flips the switch and restyles the rows,
     * storing nothing, so a later syncSwitchState turns the switch off again. Example: PIN stored
     * and switch on, a tap flips it off and the dialog opens.
     */
    private static final void onSwitchClicked(PGSecurityLockTypeActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LockType securityLockType = AttributeResolver.getLockType(this$0);
        CompoundButton button = null;
        if (securityLockType == LockType.PIN) {
            SwitchCompat switchCompat = this$0.switchSecurityLock;
            if (switchCompat == null) {
                Intrinsics.throwUninitializedPropertyAccessException("switchSecurityLock");
                switchCompat = null;
            }
            CompoundButton button1 = this$0.switchSecurityLock;
            if (button1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("switchSecurityLock");
                button1 = null;
            }
            // The flip is computed from the switch's current state. The rows are not restyled in
            // this branch, so they keep their look while the dialog or lock screen is showing.
            switchCompat.setChecked(!button1.isChecked());
            CompoundButton button2 = this$0.switchSecurityLock;
            if (button2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("switchSecurityLock");
            } else {
                button = button2;
            }
            // The switch being on after the flip means it was off even though a PIN is stored, so
            // PIN setup is offered again. The usual case is off, which leads to the dialog. The
            // dialog's actions either verify and clear the lock or turn the switch back on.
            if (button.isChecked()) {
                // PinSetCallback ignores the result code and resyncs from whatever lock type the
                // lock screen leaves stored.
                ActivityUtilsKt.launchLockScreen(this$0, LockType.SET_PIN, false, false,
                        new PGSecurityLockTypeActivity$PinSetCallback(this$0));
            } else {
                // Ask before removing the current PIN lock
                FileDialogs.showSimpleDialog$default(FileDialogs.INSTANCE, this$0,
                        R.string.lock_alert_disable,
                        R.string.lock_alert_msg_disable,
                        null, null, new PGSecurityLockTypeActivity$PinDisableAction(this$0),
                        new PGSecurityLockTypeActivity$PinCancelAction(this$0), 24, null);
            }
        } else if (securityLockType == LockType.PATTERN) {
            // Same flow as the PIN branch, using SET_PATTERN and the pattern action and callback
            // classes.
            SwitchCompat switchCompat = this$0.switchSecurityLock;
            if (switchCompat == null) {
                Intrinsics.throwUninitializedPropertyAccessException("switchSecurityLock");
                switchCompat = null;
            }
            CompoundButton button1 = this$0.switchSecurityLock;
            if (button1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("switchSecurityLock");
                button1 = null;
            }
            switchCompat.setChecked(!button1.isChecked());
            CompoundButton button2 = this$0.switchSecurityLock;
            if (button2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("switchSecurityLock");
            } else {
                button = button2;
            }
            if (button.isChecked()) {
                ActivityUtilsKt.launchLockScreen(this$0, LockType.SET_PATTERN, false, false,
                        new PGSecurityLockTypeActivity$PatternSetCallback(this$0));
            } else {
                // Ask before removing the current pattern lock
                FileDialogs dialogs = FileDialogs.INSTANCE;
                // Unlike the PIN branch, the dialog's context comes from requireContext() rather
                // than from the activity reference.
                Context context = this$0.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                FileDialogs.showSimpleDialog$default(dialogs, context,
                        R.string.lock_alert_disable,
                        R.string.lock_alert_msg_disable,
                        null, null, new PGSecurityLockTypeActivity$PatternDisableAction(this$0),
                        new PGSecurityLockTypeActivity$PatternCancelAction(this$0), 24, null);
            }
        } else {
            // No PIN or pattern is stored, so the switch only decides whether the rows are usable.
            // It is flipped and the rows restyled at once, with no dialog or lock screen.
            SwitchCompat switchCompat = this$0.switchSecurityLock;
            if (switchCompat == null) {
                Intrinsics.throwUninitializedPropertyAccessException("switchSecurityLock");
                switchCompat = null;
            }
            CompoundButton button1 = this$0.switchSecurityLock;
            if (button1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("switchSecurityLock");
                button1 = null;
            }
            switchCompat.setChecked(!button1.isChecked());
            CompoundButton button2 = this$0.switchSecurityLock;
            if (button2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("switchSecurityLock");
            } else {
                button = button2;
            }
            this$0.updateLockViews(button.isChecked());
        }
    }

    /**
     * Opens PIN setup behind an interstitial. In compact mode the tapped row becomes the shared
     * element of a scene transition named by transactionNameViewHolders, and an empty exit
     * SharedElementCallback replaces any earlier one. Otherwise the options stay null.
     */
    private static final void onPinLockClicked(PGSecurityLockTypeActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ActivityOptionsCompat activityOptionsCompat;
        if (ActivityUtilsKt.isCompactModeEnabled(this$0)) {
            this$0.setExitSharedElementCallback(new SharedElementCallback() { });
            activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this$0,
                    it,
                    this$0.getString(R.string.transactionNameViewHolders)
            );
        } else {
            activityOptionsCompat = null;
        }

        InterstitialAdsUtils interstitialAdsUtils = InterstitialAdsUtils.INSTANCE;
        BaseActivity selfActivity = this$0.getSelfActivity();
        Intrinsics.checkNotNullExpressionValue(selfActivity, "requireActivity()");
        // activityOptionsCompat is assigned in two branches, so it is not effectively final; this
        // copy lets the lambda capture it.
        ActivityOptionsCompat options = activityOptionsCompat;
        // Opening the set screen is passed as a callback, so it happens only if and when
        // showInterstitialAd runs that callback.
        interstitialAdsUtils.showInterstitialAd(selfActivity,
                6,
                () -> openPinSetScreen(this$0, options), null);
    }

    /**
     * Starts PGSecurityLockSetActivity with security_lock_type set to security_pin. Null options
     * become a null bundle, which startActivity treats as no options.
     */
    private static final void openPinSetScreen(PGSecurityLockTypeActivity this$0, ActivityOptionsCompat activityOptionsCompat) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startActivity(
                new Intent(this$0, PGSecurityLockSetActivity.class)
                        .putExtra("security_lock_type", "security_pin"),
                activityOptionsCompat != null ? activityOptionsCompat.toBundle() : null
        );
    }

    /**
     * Same as onPinLockClicked for the pattern row; only the screen-opening target differs.
     */
    private static final void onPatternLockClicked(PGSecurityLockTypeActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ActivityOptionsCompat activityOptionsCompat;
        if (ActivityUtilsKt.isCompactModeEnabled(this$0)) {
            this$0.setExitSharedElementCallback(new SharedElementCallback() { });
            activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this$0,
                    it,
                    this$0.getString(R.string.transactionNameViewHolders)
            );
        } else {
            activityOptionsCompat = null;
        }

        InterstitialAdsUtils interstitialAdsUtils = InterstitialAdsUtils.INSTANCE;
        BaseActivity selfActivity = this$0.getSelfActivity();
        Intrinsics.checkNotNullExpressionValue(selfActivity, "requireActivity()");
        ActivityOptionsCompat options = activityOptionsCompat;
        interstitialAdsUtils.showInterstitialAd(selfActivity,
                6,
                () -> openPatternSetScreen(this$0, options), null);
    }

    /**
     * Same launch as openPinSetScreen, except the extra value is security_pattern.
     */
    private static final void openPatternSetScreen(PGSecurityLockTypeActivity this$0, ActivityOptionsCompat activityOptionsCompat) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startActivity(
                new Intent(this$0, PGSecurityLockSetActivity.class)
                        .putExtra("security_lock_type", "security_pattern"),
                activityOptionsCompat != null ? activityOptionsCompat.toBundle() : null
        );
    }

    /**
     * The order of steps matters: every view field must be bound before updateLockViews, the
     * listener setup and syncSwitchState run, because each of them reads those fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtilsKt.enableShortEdgeCutout(this);
        setContentView(R.layout.activity_pgsecurity_lock_type);
        // The ad setup runs only when a network is available and the preferences exist. Otherwise
        // no observer is registered, no banner loads and the interstitial config is not updated
        // from here.
        if (StorageUtils.isNetworkAvailable(this)) {
            SharedPreferences preferences = AppPreferences.INSTANCE.getPreferencesOrNull();
            if (preferences != null) {
                // Loads the banner and updates the interstitial config once the remote config arrives
                final class ConfigObserver extends Lambda<Boolean> implements Function1<AppConfig, Boolean> {
                    @Override
                    public final Boolean invoke(AppConfig appConfig) {
                        // A null config returns false, and any non-null config returns true;
                        // observeUntil receives that result. Banners and interstitials are handled
                        // independently, so a config with only one of them still applies that one.
                        if (appConfig != null) {
                            AppConfig.Banner banners = appConfig.getBanners();
                            if (banners != null) {
                                PGSecurityLockTypeActivity activity = PGSecurityLockTypeActivity.this;
                                View llAdContainer = activity.findViewById(R.id.llAdContainer);
                                Intrinsics.checkNotNullExpressionValue(llAdContainer, "findViewById(R.id.llAdContainer)");
                                // The container is cast to LinearLayout, so the layout must put
                                // llAdContainer on a LinearLayout, or this throws
                                // ClassCastException.
                                activity.loadBannerAd((LinearLayout) llAdContainer, banners, 11);
                            }
                            AppConfig.Interstitial interstitials = appConfig.getInterstitials();
                            if (interstitials != null) {
                                PGSecurityLockTypeActivity activity = PGSecurityLockTypeActivity.this;
                                // The WeakReference lets the ad helper reach the activity without
                                // keeping it from being garbage collected after it finishes.
                                InterstitialAdsUtils.INSTANCE.updateConfig(new WeakReference<>(activity), interstitials);
                            }
                            return true;
                        }
                        return false;
                    }

                    ConfigObserver() {
                        // Arity 1, because the observer takes a single AppConfig.
                        super(1);
                    }
                }
                LiveDataKt.observeUntil(new AppConfigLiveData(preferences), this, new ConfigObserver());
            }
        }
        View imvBack = findViewById(R.id.imvBack);
        TextView txvTitle = (MaterialTextView) findViewById(R.id.txvTitle);
        imvBack.setOnClickListener(view -> onBackClicked(this, view));
        txvTitle.setText(R.string.security_mode);
        View findViewById = findViewById(R.id.clSwitchSecurityLock);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.clSwitchSecurityLock)");
        // Each lookup is null-checked before it is cast and stored, so a missing id fails here
        // with that id in the message.
        this.clSwitchSecurityLock = (ConstraintLayout) findViewById;
        View findViewById2 = findViewById(R.id.switchSecurityLock);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.switchSecurityLock)");
        this.switchSecurityLock = (SwitchCompat) findViewById2;
        View findViewById3 = findViewById(R.id.clSwitchPinLock);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.clSwitchPinLock)");
        this.clSwitchPinLock = findViewById3;
        View findViewById4 = findViewById(R.id.clSwitchPatternLock);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.clSwitchPatternLock)");
        this.clSwitchPatternLock = findViewById4;
        View findViewById5 = findViewById(R.id.imvPin);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.imvPin)");
        this.imvPin = (AppCompatImageView) findViewById5;
        View findViewById6 = findViewById(R.id.txvPin);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.txvPin)");
        this.txvPin = (MaterialTextView) findViewById6;
        View findViewById7 = findViewById(R.id.arrowPin);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.arrowPin)");
        this.arrowPin = (AppCompatImageView) findViewById7;
        View findViewById8 = findViewById(R.id.imvPattern);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(R.id.imvPattern)");
        this.imvPattern = (AppCompatImageView) findViewById8;
        View findViewById9 = findViewById(R.id.txvPattern);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(R.id.txvPattern)");
        this.txvPattern = (MaterialTextView) findViewById9;
        View findViewById10 = findViewById(R.id.arrowPattern);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(R.id.arrowPattern)");
        this.arrowPattern = (AppCompatImageView) findViewById10;
        View findViewById11 = findViewById(R.id.activePattern);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(R.id.activePattern)");
        this.activePattern = (MaterialTextView) findViewById11;
        View findViewById12 = findViewById(R.id.activePin);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "findViewById(R.id.activePin)");
        this.activePin = (MaterialTextView) findViewById12;
        SwitchCompat switchCompat = this.switchSecurityLock;
        if (switchCompat == null) {
            Intrinsics.throwUninitializedPropertyAccessException("switchSecurityLock");
            switchCompat = null;
        }
        // This first pass uses the checked state the layout gives the switch, before any
        // preference is read; syncSwitchState corrects it below.
        updateLockViews(switchCompat.isChecked());
        View view = this.clSwitchSecurityLock;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clSwitchSecurityLock");
            view = null;
        }
        // The listener is on the row container, not on the switch.
        view.setOnClickListener(v -> onSwitchClicked(this, v));
        View view2 = this.clSwitchPinLock;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clSwitchPinLock");
            view2 = null;
        }
        view2.setOnClickListener(v -> onPinLockClicked(this, v));
        View view3 = this.clSwitchPatternLock;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clSwitchPatternLock");
            view3 = null;
        }
        view3.setOnClickListener(v -> onPatternLockClicked(this, v));
        // Every field is bound now, so the switch and rows can be set from the stored lock type.
        syncSwitchState();
        // In compact mode back calls navigateBack; otherwise the activity finishes. The callback
        // is enabled from the start and has no lifecycle owner, so it stays registered until it is
        // removed.
        getOnBackPressedDispatcher().addCallback(
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        if (ActivityUtilsKt.isCompactModeEnabled(PGSecurityLockTypeActivity.this)) {
                            PGSecurityLockTypeActivity.this.navigateBack();
                        } else {
                            PGSecurityLockTypeActivity.this.finish();
                        }
                    }
                }
        );
    }

    /**
     * Runs on every return to the screen, for example after PGSecurityLockSetActivity closes, and
     * shows at most one active label. PIN shows activePin, PATTERN shows activePattern, and
     * anything else hides both. The values 0 and 8 are View.VISIBLE and View.GONE. The switch is
     * not resynced here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LockType securityLockType = AttributeResolver.getLockType(this);
        MaterialTextView materialTextView = null;
        if (securityLockType == null) {
            MaterialTextView materialTextView2 = this.activePin;
            if (materialTextView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activePin");
                materialTextView2 = null;
            }
            materialTextView2.setVisibility(8);
            MaterialTextView materialTextView3 = this.activePattern;
            if (materialTextView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activePattern");
            } else {
                materialTextView = materialTextView3;
            }
            materialTextView.setVisibility(8);
            return;
        }
        switch (securityLockType) {
            case PIN:
                MaterialTextView materialTextView4 = this.activePin;
                if (materialTextView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activePin");
                    materialTextView4 = null;
                }
                materialTextView4.setVisibility(0);
                MaterialTextView materialTextView5 = this.activePattern;
                if (materialTextView5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activePattern");
                } else {
                    materialTextView = materialTextView5;
                }
                materialTextView.setVisibility(8);
                return;
            case PATTERN:
                MaterialTextView materialTextView6 = this.activePin;
                if (materialTextView6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activePin");
                    materialTextView6 = null;
                }
                materialTextView6.setVisibility(8);
                MaterialTextView materialTextView7 = this.activePattern;
                if (materialTextView7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activePattern");
                } else {
                    materialTextView = materialTextView7;
                }
                materialTextView.setVisibility(0);
                return;
            default:
                MaterialTextView materialTextView8 = this.activePin;
                if (materialTextView8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activePin");
                    materialTextView8 = null;
                }
                materialTextView8.setVisibility(8);
                MaterialTextView materialTextView9 = this.activePattern;
                if (materialTextView9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activePattern");
                } else {
                    materialTextView = materialTextView9;
                }
                materialTextView.setVisibility(8);
                return;
        }
    }

    // Accessors used by the lock callback classes
    public static final SwitchCompat getSwitchSecurityLock(PGSecurityLockTypeActivity activity) {
        // Returns the raw field, which is null before onCreate; callers null-check it and throw
        // the uninitialized-property exception themselves.
        return activity.switchSecurityLock;
    }

    /**
     * Entry point for the result callbacks, which cannot call the private syncSwitchState from
     * their own classes.
     */
    public static final void refreshSwitchState(PGSecurityLockTypeActivity activity) {
        activity.syncSwitchState();
    }

    /**
     * The back arrow goes through the dispatcher, so it gets the same compact-mode handling as the
     * system back action.
     */
    private static final void onBackClicked(PGSecurityLockTypeActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getOnBackPressedDispatcher().onBackPressed();
    }
}
