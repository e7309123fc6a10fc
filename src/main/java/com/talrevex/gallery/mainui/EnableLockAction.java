/*
 * Zero-argument function object that SecurityActivity hands to the permission dialog; when
 * invoked, it switches the hidden-albums option on through the activity's lock view model and
 * returns Unit.
 */
package com.talrevex.gallery.mainui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class EnableLockAction extends Lambda implements Function0 {
    final SecurityActivity activity;

    EnableLockAction(SecurityActivity securityActivity) {
        super(0);
        activity = securityActivity;
    }

    @Override
    public Object invoke() {
        enableLock();
        return Unit.INSTANCE;
    }

    public final void enableLock() {
        SecurityActivity.lockViewModelOf(activity).toggleHiddenAlbums(true);
    }
}
