package com.talrevex.gallery.ads

import android.app.Activity
import android.widget.FrameLayout

/**
 * Plain stand-in for the native ad of the exit sheet (an ad service, not rebuilt here): there is
 * never an ad to show, so the frame stays empty and hidden.
 */
fun showNativeAd(activity: Activity, frame: FrameLayout, native: AppConfig.Native, screen: Int) {
    frame.removeAllViews()
    frame.visibility = android.view.View.GONE
}
