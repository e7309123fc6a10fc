/*
 * Receives the result of the SET_PIN lock screen, which opens when the PIN-branch flip leaves the
 * switch on. It ignores the result code and only resyncs the switch and row views from the lock
 * type stored afterwards.
 */
package com.talrevex.gallery.mainui;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PGSecurityLockTypeActivity$PinSetCallback extends Lambda implements Function1 {
    final PGSecurityLockTypeActivity activity;

    PGSecurityLockTypeActivity$PinSetCallback(PGSecurityLockTypeActivity pGSecurityLockTypeActivity) {
        super(1);
        this.activity = pGSecurityLockTypeActivity;
    }

    @Override
    public Object invoke(Object activityResult) {
        onResult((ActivityResult) activityResult);
        return Unit.INSTANCE;
    }

    public final void onResult(ActivityResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        PGSecurityLockTypeActivity.refreshSwitchState(this.activity);
    }
}
