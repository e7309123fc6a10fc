/*
 * Observer for the lock settings LiveData in SecurityActivity: on each new settings value it
 * copies the show-hidden flag onto the switch it was given and, when that flag is on, updates the
 * open-with hiding state for the activity.
 */
package com.talrevex.gallery.mainui;

import app.ui.activityutils.ActivityUtilsKt;

import androidx.appcompat.widget.SwitchCompat;

import app.data.room.RoomSettings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class LockStateObserver extends Lambda implements Function1 {
    final SwitchCompat switchCompat;
    final SecurityActivity activity;

    LockStateObserver(SwitchCompat switchCompat, SecurityActivity activity) {
        super(1);
        this.switchCompat = switchCompat;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        onSettingsChanged((RoomSettings) obj);
        return Unit.INSTANCE;
    }

    public final void onSettingsChanged(RoomSettings settings) {
        boolean showHidden = false;
        // A null settings value leaves the switch unchecked instead of failing.
        switchCompat.setChecked(settings != null ? settings.isShowHidden() : false);
        if (settings != null && settings.isShowHidden()) {
            showHidden = true;
        }
        // Only the true case calls setHiddenFromOpenWith, passing false; when the flag is off,
        // that state is left as it is.
        if (showHidden) {
            ActivityUtilsKt.setHiddenFromOpenWith(activity, false);
        }
    }
}
