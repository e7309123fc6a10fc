/*
 * Shows a settings screen for one lock kind, PIN or pattern, picked by the "security_lock_type"
 * intent extra. The user can turn that lock on or off and set three options on it: fingerprint,
 * fake lock and whole-app lock. onCreate binds the views, starts a banner ad load once a remote
 * config arrives, and wires the click and check handlers. Every path that goes through a lock
 * screen, and the fake lock uncheck, ends in refreshSecurityState. That call rebuilds the switch
 * and boxes from what AttributeResolver reports, so stored state, not the tap, decides what is
 * shown. The fingerprint and app-lock boxes write their flags directly; the main switch and the
 * fake lock box launch a lock screen first.
 */
package com.talrevex.gallery.mainui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.talrevex.gallery.ads.AppConfig;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import app.ads.AdBannerActivity;
import app.ads2.AppConfigLiveData;
import app.ads2.AppPreferences;
import app.ads2.LiveDataKt;
import app.gallery.FileDialogs;
import app.gallery.LockType;
import app.gallery.StorageUtils;
import app.settings.PrivatePreferenceHelper;
import app.ui.activityutils.ActivityUtilsKt;
import app.ui.activityutils.AttributeResolver;
import app.ui.activityutils.PGViewKt;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Keeps the views in fields so the static helpers syncSecurityState and onSecurityToggle, which
 * take the activity as a parameter, can reach them.
 */
public final class PGSecurityLockSetActivity extends AdBannerActivity {

    /**
     * The lock kind this screen edits, compared against "security_pin" and "security_pattern"; it
     * falls back to "security_pin" when the extra is absent.
     */
    private String lockType;
    private ConstraintLayout securityLockLayout;
    private AppCompatImageView securityTypeIcon;
    private MaterialTextView securityTypeText;
    private SwitchCompat securityTypeSwitch;
    /**
     * The three option boxes; syncSecurityState enables them and sets their checks only while the
     * reported lock type matches lockType.
     */
    private MaterialCheckBox fingerPrintRadio, fakeLockRadio, appLockRadio;
    /**
     * Flow helper whose background tint marks the options group as active or inactive.
     */
    private Flow flow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pgsecurity_lock_set);

        // A banner load is only started when a network is reported and the shared preferences are
        // available; otherwise nothing ad-related happens here.
        if (StorageUtils.isNetworkAvailable(this)) {
            SharedPreferences preferencesOrNull = AppPreferences.INSTANCE.getPreferencesOrNull();
            if (preferencesOrNull != null) {
                // The callback returns true once a non-null AppConfig arrives, even one without
                // banners, and false while the config is still null; observeUntil receives that
                // Boolean.
                LiveDataKt.observeUntil(new AppConfigLiveData(preferencesOrNull), this, new Function1<AppConfig, Boolean>() {
                    @Override
                    public final Boolean invoke(AppConfig appConfig) {
                        if (appConfig != null) {
                            AppConfig.Banner banners = appConfig.getBanners();
                            if (banners != null) {
                                PGSecurityLockSetActivity pGSecurityLockSetActivity = PGSecurityLockSetActivity.this;
                                View rootView = pGSecurityLockSetActivity.findViewById(R.id.llAdContainer);
                                Intrinsics.checkNotNullExpressionValue(rootView, "findViewById(R.id.llAdContainer)");
                                pGSecurityLockSetActivity.loadBannerAd((LinearLayout) rootView, banners, 12);
                            }
                            return Boolean.TRUE;
                        }
                        return Boolean.FALSE;
                    }
                });
            }
        }

        ActivityUtilsKt.enableShortEdgeCutout(this);

        View imvBack = findViewById(R.id.imvBack);
        MaterialTextView txvTitle = findViewById(R.id.txvTitle);
        imvBack.setOnClickListener(view -> onBackClick(this, view));

        // Get lock type from intent
        String passedType = getIntent().getStringExtra("security_lock_type");
        lockType = passedType != null ? passedType : "security_pin";

        // Initialize views
        flow = findViewById(R.id.flow);
        securityTypeIcon = findViewById(R.id.imvSecurityType);
        securityTypeText = findViewById(R.id.txvSecurityType);
        securityTypeSwitch = findViewById(R.id.switchSecurityType);
        fingerPrintRadio = findViewById(R.id.radioFingerPrint);
        fakeLockRadio = findViewById(R.id.radioFakeLock);
        appLockRadio = findViewById(R.id.radioAppLock);
        securityLockLayout = findViewById(R.id.clSwitchSecurityLock);

        // Setup UI based on lock type
        if (lockType.equals("security_pin")) {
            securityTypeIcon.setImageResource(R.drawable.ic_pin_type);
            securityTypeText.setText(getString(R.string.pin));
            txvTitle.setText(R.string.pin);
        } else if (lockType.equals("security_pattern")) {
            securityTypeText.setText(getString(R.string.pattern));
            securityTypeIcon.setImageResource(R.drawable.ic_pattern_type);
            txvTitle.setText(R.string.pattern);
        }

        // Load saved states
        syncSecurityState(this);

        // Update radio states based on switch
        updateRadioStates(securityTypeSwitch.isChecked());

        // Setup security lock layout click
        securityLockLayout.setOnClickListener(v -> onSecurityToggle(this, v));

        // Setup fingerprint radio
        PGViewKt.setOnCheckedChangeWithCallback(fingerPrintRadio, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean bool) {
                onBiometricChecked(bool.booleanValue());
                return Unit.INSTANCE;
            }

            // Stores the box state under KEY_SET_LOCK_BIO_METRIC. The listener is attached after
            // the first syncSecurityState call, so the setChecked calls of that first sync do not
            // reach this writer.
            public final void onBiometricChecked(boolean z) {
                PrivatePreferenceHelper privatePreferenceHelper = PrivatePreferenceHelper.INSTANCE;
                Context requireContext = PGSecurityLockSetActivity.this.getHostContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                privatePreferenceHelper.putBoolean2(requireContext, "KEY_SET_LOCK_BIO_METRIC", z);
            }
        });

        // Setup app lock radio
        PGViewKt.setOnCheckedChangeWithCallback(appLockRadio, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean bool) {
                onLockAppChecked(bool.booleanValue());
                return Unit.INSTANCE;
            }

            // Same pattern as the fingerprint box, storing the state under KEY_LOCK_FULL_APP.
            public final void onLockAppChecked(boolean z) {
                PrivatePreferenceHelper privatePreferenceHelper = PrivatePreferenceHelper.INSTANCE;
                Context requireContext = PGSecurityLockSetActivity.this.getHostContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                privatePreferenceHelper.putBoolean2(requireContext, "KEY_LOCK_FULL_APP", z);
            }
        });

        // Setup fake lock radio
        PGViewKt.setOnCheckedChangeWithCallback(fakeLockRadio, new Function1<Boolean, Unit>() {
            // Checking the box stores nothing itself: it launches a lock screen to set the second
            // lock. Unchecking deletes the three 2_0 keys instead. In both cases the box is first
            // set to the opposite of the new state, and its final state comes from
            // refreshSecurityState.
            public final void onFakeLockChecked(boolean z) {
                MaterialCheckBox materialCheckBox = PGSecurityLockSetActivity.this.fakeLockRadio;
                if (materialCheckBox == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("radioFakeLock");
                    materialCheckBox = null;
                }
                materialCheckBox.setChecked(!z);
                if (z) {
                    Context requireContext = PGSecurityLockSetActivity.this.getHostContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // The second lock's kind follows the main lock: PIN gives SET_PIN_2_0, and any
                    // other value, PATTERN included, gives SET_PATTERN_2_0.
                    final LockType lockType = AttributeResolver.getLockType(requireContext);
                    final LockType lockType2 = lockType == LockType.PIN ? LockType.SET_PIN_2_0 : LockType.SET_PATTERN_2_0;
                    // FakeLockResultCallback refreshes whatever the result code is, so a cancelled
                    // setup leaves the box as the stored state says.
                    ActivityUtilsKt.launchLockScreen(
                            PGSecurityLockSetActivity.this,
                            lockType2,
                            false,
                            false,
                            new FakeLockResultCallback()
                    );
                } else {
                    // Unchecking removes the three 2_0 keys and refreshes right away, without any
                    // lock screen.
                    PrivatePreferenceHelper privatePreferenceHelper = PrivatePreferenceHelper.INSTANCE;
                    Context requireContext2 = PGSecurityLockSetActivity.this.getHostContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    privatePreferenceHelper.remove2(requireContext2, "KEY_LOCK_2_0");
                    Context requireContext3 = PGSecurityLockSetActivity.this.getHostContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                    privatePreferenceHelper.remove2(requireContext3, "KEY_SET_LOCK_TYPE_2_0");
                    Context requireContext4 = PGSecurityLockSetActivity.this.getHostContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
                    privatePreferenceHelper.remove2(requireContext4, "KEY_SET_LOCK_VALUE_2_0");
                    PGSecurityLockSetActivity.refreshSecurityState(PGSecurityLockSetActivity.this);
                }
            }

            @Override
            public Unit invoke(Boolean bool) {
                onFakeLockChecked(bool.booleanValue());
                return Unit.INSTANCE;
            }
        });

        // Back press
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // In compact mode back goes through navigateBack; otherwise the activity simply
                // finishes.
                if (ActivityUtilsKt.isCompactModeEnabled(PGSecurityLockSetActivity.this))
                    navigateBack();
                else
                    finish();
            }
        });
    }

    /**
     * Static entry point used by the lock-screen callbacks and the fake lock handler; it only
     * forwards to syncSecurityState.
     */
    public static final void refreshSecurityState(PGSecurityLockSetActivity activity) {
        syncSecurityState(activity);
    }

    /**
     * Sends the toolbar back tap through the dispatcher, so the callback registered in onCreate
     * decides between navigateBack and finish, just as for a system back.
     */
    private static final void onBackClick(PGSecurityLockSetActivity this_, View v) {
        Intrinsics.checkNotNullParameter(this_, "this$0");
        this_.getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Restyles the options group for the given switch state. With true it only changes tint, icons
     * and text colors; it neither enables nor checks the boxes, which syncSecurityState does
     * before calling it. With false it also unchecks and disables all three boxes.
     */
    private void updateRadioStates(boolean enabled) {
        // An alpha of 35 out of 255 gives the primary color about 14 percent opacity for the
        // active tint. It is computed on both paths but only used when enabled.
        int primaryAlpha = ColorUtils.setAlphaComponent(AttributeResolver.resolveAttribute(this, android.R.attr.colorPrimary, new TypedValue(), true), 35);
        if (enabled) {
            flow.setBackgroundTintList(ColorStateList.valueOf(primaryAlpha));

            fingerPrintRadio.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_biometric_type, 0, R.drawable.shape_security_type_selector, 0);
            fakeLockRadio.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lock_2_type, 0, R.drawable.shape_security_type_selector, 0);
            appLockRadio.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_full_lock_type, 0, R.drawable.shape_security_type_selector, 0);


            fingerPrintRadio.setTextColor(ContextCompat.getColor(this, R.color.inverseNormalColor));
            fakeLockRadio.setTextColor(ContextCompat.getColor(this, R.color.inverseNormalColor));
            appLockRadio.setTextColor(ContextCompat.getColor(this, R.color.inverseNormalColor));
        } else {
            // Disable all radios
            flow.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getHostContext(), R.color.lock_type_set_bg)));
            fingerPrintRadio.setChecked(false);
            fakeLockRadio.setChecked(false);
            appLockRadio.setChecked(false);
            fingerPrintRadio.setEnabled(false);
            fakeLockRadio.setEnabled(false);
            appLockRadio.setEnabled(false);


            // Disabled variants of the same leading icons; the trailing selector drawable stays
            // the same in both states.
            fingerPrintRadio.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_biometric_type_disable, 0, R.drawable.shape_security_type_selector, 0);
            fakeLockRadio.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lock_2_type_disable, 0, R.drawable.shape_security_type_selector, 0);
            appLockRadio.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_full_lock_type_disable, 0, R.drawable.shape_security_type_selector, 0);


            fingerPrintRadio.setTextColor(ContextCompat.getColor(this, R.color.disable_icon_secure));
            fakeLockRadio.setTextColor(ContextCompat.getColor(this, R.color.disable_icon_secure));
            appLockRadio.setTextColor(ContextCompat.getColor(this, R.color.disable_icon_secure));
        }
    }

    /**
     * Result handler for the fake lock setup screen. It ignores the result code and always
     * re-syncs the screen from stored state. As an inner class it reaches the enclosing activity
     * without a parameter.
     */
    private final class FakeLockResultCallback extends Lambda<Unit> implements Function1<ActivityResult, Unit> {

        /**
         * Arity 1 for Lambda, matching the single ActivityResult parameter of invoke.
         */
        FakeLockResultCallback() {
            super(1);
        }

        @Override
        public Unit invoke(ActivityResult activityResult) {
            handleFakeLockResult(activityResult);
            return Unit.INSTANCE;
        }

        private void handleFakeLockResult(ActivityResult it) {
            Intrinsics.checkNotNullParameter(it, "it");
            refreshSecurityState(PGSecurityLockSetActivity.this);
        }
    }

    /**
     * Turns the switch on only when the lock kind from AttributeResolver matches this screen's
     * lockType. For example, a stored PATTERN lock opened with "security_pin" falls through to the
     * last branch, so the PIN switch shows off and its options are cleared and disabled. On a
     * match, all three boxes take their checks from AttributeResolver and are then enabled.
     */
    private static final void syncSecurityState(final PGSecurityLockSetActivity activity) {
        LockType lockType = AttributeResolver.getLockType(activity);
        if (lockType == LockType.PIN && Intrinsics.areEqual(activity.lockType, "security_pin")) {
            activity.securityTypeSwitch.setChecked(true);
            MaterialCheckBox radioFingerPrint = activity.fingerPrintRadio;
            // 0 is View.VISIBLE and 8 is View.GONE, so the fingerprint box leaves the layout when
            // isFingerPrintAvailable returns false; the other two boxes are always made visible.
            radioFingerPrint.setVisibility(AttributeResolver.isFingerPrintAvailable(activity) ? 0 : 8);
            MaterialCheckBox radioAppLock = activity.appLockRadio;
            radioAppLock.setVisibility(0);
            MaterialCheckBox radioFakeLock = activity.fakeLockRadio;
            radioFakeLock.setVisibility(0);
            MaterialCheckBox radioFingerPrint2 = activity.fingerPrintRadio;
            radioFingerPrint2.setChecked(AttributeResolver.isFingerPrintEnabled(activity));
            MaterialCheckBox radioFakeLock2 = activity.fakeLockRadio;
            radioFakeLock2.setChecked(AttributeResolver.isFakeLockEnabled(activity));
            MaterialCheckBox radioAppLock2 = activity.appLockRadio;
            radioAppLock2.setChecked(AttributeResolver.isAppLockEnabled(activity));
            MaterialCheckBox radioFingerPrint3 = activity.fingerPrintRadio;
            radioFingerPrint3.setEnabled(true);
            MaterialCheckBox radioFakeLock3 = activity.fakeLockRadio;
            radioFakeLock3.setEnabled(true);
            MaterialCheckBox radioAppLock3 = activity.appLockRadio;
            radioAppLock3.setEnabled(true);
            activity.updateRadioStates(true);
        } else {
            // Same steps as the PIN branch for a pattern screen; the early return skips the
            // fallback below.
            if (lockType == LockType.PATTERN && Intrinsics.areEqual(activity.lockType, "security_pattern")) {
                activity.securityTypeSwitch.setChecked(true);
                MaterialCheckBox radioFingerPrint4 = activity.fingerPrintRadio;
                radioFingerPrint4.setVisibility(AttributeResolver.isFingerPrintAvailable(activity) ? 0 : 8);
                MaterialCheckBox radioFakeLock4 = activity.fakeLockRadio;
                radioFakeLock4.setVisibility(0);
                MaterialCheckBox radioAppLock4 = activity.appLockRadio;
                radioAppLock4.setVisibility(0);
                MaterialCheckBox radioFingerPrint5 = activity.fingerPrintRadio;
                radioFingerPrint5.setChecked(AttributeResolver.isFingerPrintEnabled(activity));
                MaterialCheckBox radioFakeLock5 = activity.fakeLockRadio;
                radioFakeLock5.setChecked(AttributeResolver.isFakeLockEnabled(activity));
                MaterialCheckBox radioAppLock5 = activity.appLockRadio;
                radioAppLock5.setChecked(AttributeResolver.isAppLockEnabled(activity));
                MaterialCheckBox radioFingerPrint6 = activity.fingerPrintRadio;
                radioFingerPrint6.setEnabled(true);
                MaterialCheckBox radioFakeLock6 = activity.fakeLockRadio;
                radioFakeLock6.setEnabled(true);
                MaterialCheckBox radioAppLock6 = activity.appLockRadio;
                radioAppLock6.setEnabled(true);
                activity.updateRadioStates(true);
                return;
            }
            // Reached when no matching lock is reported, or when lockType is neither known string.
            activity.securityTypeSwitch.setChecked(false);
            activity.updateRadioStates(false);
        }
    }

    /**
     * Flips the switch at once, then acts on the new state: on launches the set-lock screen, and
     * off asks for confirmation first. The flip is provisional: the refresh after the lock screen
     * resets the switch from what AttributeResolver reports, so a cancelled setup shows off again.
     */
    private static final void onSecurityToggle(final PGSecurityLockSetActivity activity, View v) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (Intrinsics.areEqual(activity.lockType, "security_pin")) {
            activity.securityTypeSwitch.setChecked(!activity.securityTypeSwitch.isChecked());
            if (activity.securityTypeSwitch.isChecked()) {
                ActivityUtilsKt.launchLockScreen(activity, LockType.SET_PIN, false, false, new Function1<ActivityResult, Unit>() {

                    @Override
                    public Unit invoke(ActivityResult activityResult) {
                        handle(activityResult);
                        return Unit.INSTANCE;
                    }

                    private void handle(ActivityResult it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        PGSecurityLockSetActivity.refreshSecurityState(activity);
                    }
                });
                return;
            }
            // Switching off shows a dialog. The first callback runs a lock screen and may clear
            // the stored lock; the second puts the switch back on.
            FileDialogs.showSimpleDialog$default(FileDialogs.INSTANCE, activity, R.string.lock_alert_disable, R.string.lock_alert_msg_disable, null, null, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    handle();
                    return Unit.INSTANCE;
                }

                private void handle() {
                    // A null lock type is passed here, unlike the SET_ types used when enabling.
                    // Only a result code of -1, Activity.RESULT_OK, clears the keys.
                    ActivityUtilsKt.launchLockScreen(activity, null, false, false, new Function1<ActivityResult, Unit>() {
                        private void handle(ActivityResult result) {
                            Intrinsics.checkNotNullParameter(result, "result");
                            if (result.getResultCode() == -1) {
                                // The main lock's type and value go along with all three 2_0 keys,
                                // so turning the main lock off also drops the fake lock.
                                PrivatePreferenceHelper.INSTANCE.remove2(activity, "KEY_SET_LOCK_TYPE");
                                PrivatePreferenceHelper.INSTANCE.remove2(activity, "KEY_SET_LOCK_VALUE");
                                PrivatePreferenceHelper.INSTANCE.remove2(activity, "KEY_LOCK_2_0");
                                PrivatePreferenceHelper.INSTANCE.remove2(activity, "KEY_SET_LOCK_TYPE_2_0");
                                PrivatePreferenceHelper.INSTANCE.remove2(activity, "KEY_SET_LOCK_VALUE_2_0");
                            }
                            // Any other result leaves the lock stored, and the refresh shows it on
                            // again.
                            PGSecurityLockSetActivity.refreshSecurityState(activity);
                        }

                        @Override
                        public Unit invoke(ActivityResult activityResult) {
                            handle(activityResult);
                            return Unit.INSTANCE;
                        }
                    });
                }
            }, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    handle();
                    return Unit.INSTANCE;
                }

                private void handle() {
                    // Undoes the provisional flip made before the dialog, so the switch shows on
                    // again.
                    activity.securityTypeSwitch.setChecked(true);
                }
            }, 24, null);

            return;
        }
        // The pattern branch mirrors the PIN one, using SET_PATTERN to enable and getHostContext
        // as the dialog's context.
        if (Intrinsics.areEqual(activity.lockType, "security_pattern")) {
            activity.securityTypeSwitch.setChecked(!activity.securityTypeSwitch.isChecked());
            if (activity.securityTypeSwitch.isChecked()) {
                ActivityUtilsKt.launchLockScreen(activity, LockType.SET_PATTERN, false, false, new Function1<ActivityResult, Unit>() {
                    private void handle(ActivityResult it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        PGSecurityLockSetActivity.refreshSecurityState(activity);
                    }

                    @Override
                    public Unit invoke(ActivityResult activityResult) {
                        handle(activityResult);
                        return Unit.INSTANCE;
                    }
                });
                return;
            }
            FileDialogs fileDialogs = FileDialogs.INSTANCE;
            Context requireContext = activity.getHostContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            FileDialogs.showSimpleDialog$default(fileDialogs, requireContext, R.string.lock_alert_disable, R.string.lock_alert_msg_disable, null, null, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    handle();
                    return Unit.INSTANCE;
                }

                private void handle() {
                    ActivityUtilsKt.launchLockScreen(activity, null, false, false, new Function1<ActivityResult, Unit>() {

                        private void handle(ActivityResult result) {
                            Intrinsics.checkNotNullParameter(result, "result");

                            // On RESULT_OK it clears the same five keys as the PIN branch, reading
                            // getHostContext afresh for each removal.
                            if (result.getResultCode() == -1) {
                                Context requireContext = activity.getHostContext();
                                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                                PrivatePreferenceHelper.INSTANCE.remove2(requireContext, "KEY_SET_LOCK_TYPE");
                                requireContext = activity.getHostContext();
                                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                                PrivatePreferenceHelper.INSTANCE.remove2(requireContext, "KEY_SET_LOCK_VALUE");
                                requireContext = activity.getHostContext();
                                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                                PrivatePreferenceHelper.INSTANCE.remove2(requireContext, "KEY_LOCK_2_0");
                                requireContext = activity.getHostContext();
                                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                                PrivatePreferenceHelper.INSTANCE.remove2(requireContext, "KEY_SET_LOCK_TYPE_2_0");
                                requireContext = activity.getHostContext();
                                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                                PrivatePreferenceHelper.INSTANCE.remove2(requireContext, "KEY_SET_LOCK_VALUE_2_0");
                            }
                            PGSecurityLockSetActivity.refreshSecurityState(activity);
                        }

                        @Override
                        public Unit invoke(ActivityResult activityResult) {
                            handle(activityResult);
                            return Unit.INSTANCE;
                        }
                    });
                }
            }, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    handle();
                    return Unit.INSTANCE;
                }

                public final void handle() {
                    // Restores the switch that was flipped off before the dialog opened.
                    activity.securityTypeSwitch.setChecked(true);
                }
            }, 24, null);
        }
    }
}
