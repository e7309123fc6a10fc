/*
 * Receives the lock screen's ActivityResult through invoke, which casts it and forwards it to
 * onResult. On success onResult clears the stored lock. Either way it then resyncs the switch and
 * the row views from whatever lock type is still stored. PatternDisableAction creates it.
 */
package com.talrevex.gallery.mainui;

import android.content.Context;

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
final class PGSecurityLockTypeActivity$PatternDisableCallback extends Lambda implements Function1 {
    final PGSecurityLockTypeActivity activity;

    PGSecurityLockTypeActivity$PatternDisableCallback(PGSecurityLockTypeActivity pGSecurityLockTypeActivity) {
        super(1);
        this.activity = pGSecurityLockTypeActivity;
    }

    @Override
    public Object invoke(Object activityResult) {
        onResult((ActivityResult) activityResult);
        return Unit.INSTANCE;
    }

    public final void onResult(ActivityResult result) {
        // A null result throws before any key is touched.
        Intrinsics.checkNotNullParameter(result, "result");
        if (result.getResultCode() == -1) {
            PrivatePreferenceHelper privatePreferenceHelper = PrivatePreferenceHelper.INSTANCE;
            // Each removal gets a fresh context from requireContext and null-checks it. The five
            // keys form two sets: the base type and value keys, and the _2_0 set that includes
            // KEY_LOCK_2_0. Both sets are removed so no part of either remains.
            Context contextRequireContext = this.activity.requireContext();
            Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext()");
            privatePreferenceHelper.remove2(contextRequireContext, "KEY_SET_LOCK_TYPE");
            Context contextRequireContext2 = this.activity.requireContext();
            Intrinsics.checkNotNullExpressionValue(contextRequireContext2, "requireContext()");
            privatePreferenceHelper.remove2(contextRequireContext2, "KEY_SET_LOCK_VALUE");
            Context contextRequireContext3 = this.activity.requireContext();
            Intrinsics.checkNotNullExpressionValue(contextRequireContext3, "requireContext()");
            privatePreferenceHelper.remove2(contextRequireContext3, "KEY_LOCK_2_0");
            Context contextRequireContext4 = this.activity.requireContext();
            Intrinsics.checkNotNullExpressionValue(contextRequireContext4, "requireContext()");
            privatePreferenceHelper.remove2(contextRequireContext4, "KEY_SET_LOCK_TYPE_2_0");
            Context contextRequireContext5 = this.activity.requireContext();
            Intrinsics.checkNotNullExpressionValue(contextRequireContext5, "requireContext()");
            privatePreferenceHelper.remove2(contextRequireContext5, "KEY_SET_LOCK_VALUE_2_0");
        }
        // This runs whatever the result code. After a successful clear, the switch goes off and
        // the rows grey out if getLockType then returns null or any type other than PIN or
        // PATTERN.
        PGSecurityLockTypeActivity.refreshSwitchState(this.activity);
    }
}
