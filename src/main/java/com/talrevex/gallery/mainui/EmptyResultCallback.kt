package com.talrevex.gallery.mainui

import androidx.activity.result.ActivityResult
import app.callbacks.ResultCallback

// ResultCallback that ignores the activity result.
internal class EmptyResultCallback : ResultCallback {
    override fun onResult(result: ActivityResult) = Unit
}
