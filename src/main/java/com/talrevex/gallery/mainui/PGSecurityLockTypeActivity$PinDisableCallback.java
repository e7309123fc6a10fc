/*
 * Receives the lock screen's ActivityResult through invoke, which casts it and forwards it to
 * onResult. On success onResult clears the stored lock. Either way it then resyncs the switch and
 * the row views. PinDisableAction creates it.
 */
package com.talrevex.gallery.mainui;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.settings.PrivatePreferenceHelper;

/**
 * Runs after the disable lock screen returns. Only RESULT_OK (-1) clears the lock. Any other code
 * leaves all five keys, and the refresh turns the switch back on.
 */
final class PGSecurityLockTypeActivity$PinDisableCallback extends Lambda implements Function1 {
    final PGSecurityLockTypeActivity activity;

    PGSecurityLockTypeActivity$PinDisableCallback(PGSecurityLockTypeActivity pGSecurityLockTypeActivity) {
        super(1);
        this.activity = pGSecurityLockTypeActivity;
    }

    @Override
    public Object invoke(Object activityResult) {
        onResult((ActivityResult) activityResult);
        return Unit.INSTANCE;
    }

    public final void onResult(ActivityResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        if (result.getResultCode() == -1) {
            PrivatePreferenceHelper privatePreferenceHelper = PrivatePreferenceHelper.INSTANCE;
            // The activity itself is the Context for every removal. The same five keys as in the
            // pattern callback are cleared, in the same order.
            privatePreferenceHelper.remove2(this.activity, "KEY_SET_LOCK_TYPE");
            privatePreferenceHelper.remove2(this.activity, "KEY_SET_LOCK_VALUE");
            privatePreferenceHelper.remove2(this.activity, "KEY_LOCK_2_0");
            privatePreferenceHelper.remove2(this.activity, "KEY_SET_LOCK_TYPE_2_0");
            privatePreferenceHelper.remove2(this.activity, "KEY_SET_LOCK_VALUE_2_0");
        }
        // Runs for every result code, so the switch always ends up matching the stored lock type.
        PGSecurityLockTypeActivity.refreshSwitchState(this.activity);
    }
}
