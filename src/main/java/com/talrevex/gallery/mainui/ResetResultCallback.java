/*
 * Result callback for the security reset screen opened from SecurityActivity; onResult checks that
 * the result is not null and takes no other action.
 */
package com.talrevex.gallery.mainui;

import androidx.activity.result.ActivityResult;

import app.callbacks.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ResetResultCallback implements ResultCallback {
    ResetResultCallback() {
    }

    @Override
    public void onResult(ActivityResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
    }
}
