/*
 * Turns the security switch back on when the PIN-branch disable dialog is cancelled, undoing the
 * flip the switch handler made before it showed the dialog. If the switch was never bound, this
 * fails with an uninitialized-property error.
 */
package com.talrevex.gallery.mainui;

import androidx.appcompat.widget.SwitchCompat;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PGSecurityLockTypeActivity$PinCancelAction extends Lambda implements Function0 {
    final PGSecurityLockTypeActivity activity;

    PGSecurityLockTypeActivity$PinCancelAction(PGSecurityLockTypeActivity pGSecurityLockTypeActivity) {
        // Arity 0, because it runs with no arguments as a Function0.
        super(0);
        this.activity = pGSecurityLockTypeActivity;
    }

    public final void keepEnabled() {
        SwitchCompat switchCompat = PGSecurityLockTypeActivity.getSwitchSecurityLock(this.activity);
        if (switchCompat == null) {
            Intrinsics.throwUninitializedPropertyAccessException("switchSecurityLock");
            switchCompat = null;
        }
        switchCompat.setChecked(true);
    }

    @Override
    public Object invoke() {
        keepEnabled();
        return Unit.INSTANCE;
    }
}
