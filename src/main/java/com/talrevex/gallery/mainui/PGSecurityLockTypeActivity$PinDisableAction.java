/*
 * Runs as the first dialog action in the PIN branch. It opens the lock screen with a null lock
 * type and both boolean flags false, not with the SET_PIN type used to create a lock. The lock
 * screen's result goes to PinDisableCallback.
 */
package com.talrevex.gallery.mainui;

import app.ui.activityutils.ActivityUtilsKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

final class PGSecurityLockTypeActivity$PinDisableAction extends Lambda implements Function0 {
    final PGSecurityLockTypeActivity activity;

    PGSecurityLockTypeActivity$PinDisableAction(PGSecurityLockTypeActivity pGSecurityLockTypeActivity) {
        super(0);
        this.activity = pGSecurityLockTypeActivity;
    }

    public final void confirmDisable() {
        PGSecurityLockTypeActivity pGSecurityLockTypeActivity = this.activity;
        ActivityUtilsKt.launchLockScreen(pGSecurityLockTypeActivity, null, false, false, new PGSecurityLockTypeActivity$PinDisableCallback(pGSecurityLockTypeActivity));
    }

    @Override
    public Object invoke() {
        confirmDisable();
        return Unit.INSTANCE;
    }
}
