/*
 * Keeps at most one interstitial ad loaded in process-wide state and shows it in front of user
 * actions. The caller's runnable runs after the ad closes, or at once when no ad is shown.
 * updateConfig stores the config and starts a load, unless a saved click cooldown is still
 * running; in that case a delayed retry is posted on the main thread. AdLoadCallback fills or
 * clears the cached ad. ShowAdCallback clears it after a dismissal or a failed show, starts the
 * next load, and on a click saves the time before which no new load starts.
 */
package com.talrevex.gallery.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ads2.DialogHelper
import app.ads2.HasContext
import app.ads2.PreferenceUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

object InterstitialAdsUtils {

    private var interstitialConfig: AppConfig.Interstitial? = null
    private var interstitialAd: InterstitialAd? = null
    private var adLoading = false
    private var actionCount = 0
    private var showCount = 0
    private var fragment: HasContext? = null
    private var retryContext: WeakReference<Context>? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Clears every pending message on mainHandler first, so only the latest retry stays queued.
     * Example: a value of 90 posts retryLoadAd after 90000 ms.
     */
    private fun scheduleAdLoad(retryAfterSeconds: Long) {
        mainHandler.removeCallbacksAndMessages(null)
        val delayMs = TimeUnit.SECONDS.toMillis(retryAfterSeconds)
        mainHandler.postDelayed({
            retryLoadAd()
        }, delayMs)

    }

    private fun retryLoadAd() {
        (retryContext?.get() ?: fragment?.getContext())?.let { loadAd(it) }
    }

    private fun checkAndLoadAd(mContext: WeakReference<Context>) {
        val context = mContext.get() ?: return
        val currentTime = System.currentTimeMillis()
        val nextAllowedTime = PreferenceUtils.getPreference(context, "IA_CLICK_SHOW_AD_AFTER_X_MINTS", 0L) as Long
        if (currentTime >= nextAllowedTime) {
            // With no config there is no cap, because the limit falls back to Int.MAX_VALUE.
            if (showCount < (interstitialConfig?.maximumShowing ?: Int.MAX_VALUE)) {
                loadAd(context)
            }
        } else {
            // toSeconds truncates, so 59999 ms left schedules the retry after 59 s.
            val remainingTime = ((PreferenceUtils.getPreference(context, "IA_CLICK_SHOW_AD_AFTER_X_MINTS", 0L) as Long) - currentTime)
            if (remainingTime >= 0) {
                retryContext = mContext
                scheduleAdLoad(TimeUnit.MILLISECONDS.toSeconds(remainingTime))
            }
        }
    }

    private fun loadAd(context: Context) {
        // Allows one cached or in-flight ad at a time; AdLoadCallback clears adLoading on both
        // success and failure.
        if (interstitialAd != null || adLoading) return
        adLoading = true
        val adRequest = AdRequest.Builder().build()
        // Uses the string resource ad unit when no config has been supplied.
        InterstitialAd.load(
            context,
            interstitialConfig?.adId ?: context.getString(R.string.ADS_APP_FULL_SCR_ID),
            adRequest,
            AdLoadCallback()
        )
    }

    fun updateConfig(
        mContext: WeakReference<Context>,
        config: AppConfig.Interstitial?,
    ) {
        interstitialConfig = config
        checkAndLoadAd(mContext)
    }

    fun showInterstitialAd(
        activity: AppCompatActivity,
        adType: Int,
        runnable: Runnable,
        dialogHelper: DialogHelper? = null,
    ) {
        // actionCount only advances here while it is not a multiple, and in
        // onAdShowedFullScreenContent. Example with betweenActions 3: count 0 reaches the ad path.
        // If no ad shows, the count stays 0, so the next action tries again. After a show it
        // becomes 1, the next two actions are skipped (1 to 2, then 2 to 3), and count 3 tries
        // again.
        if (actionCount % (interstitialConfig?.betweenActions ?: 3) != 0) {
            actionCount++
            runnable.run()
            return
        }

        // A missing config or an adType not in the list runs the action with no ad.
        if (!(interstitialConfig?.interstitialAds?.contains(adType) ?: false)) {
            runnable.run()
            return
        }

        if (interstitialAd != null ) {
            // Click cooldown in minutes is converted to ms, so 5 becomes 300000; with no value it
            // is 0.
            val durationMillis = TimeUnit.MINUTES.toMillis(interstitialConfig?.ifClickedShowAdAfterInMints?.toLong() ?: 0L)
            // Shared with the show callback, which sets it once the ad is shown
            val adShowing = Ref.BooleanRef()
            // Sets the shared flag to false once the activity is at least started.
            activity.lifecycleScope.launchWhenStarted {
                adShowing.element = false
            }
            interstitialAd?.let {
                it.fullScreenContentCallback = ShowAdCallback(
                    dialogHelper,
                    adShowing,
                    runnable,
                    activity,
                    durationMillis
                )
                // Here the runnable is not run directly; ShowAdCallback runs it on dismissal or on
                // a failed show.
                it.show(activity)
            } ?: run {
                runnable.run()
            }

        } else {
            runnable.run()
        }
    }

    /**
     * A failed load is not retried here; the next load comes from checkAndLoadAd.
     */
    private class AdLoadCallback : InterstitialAdLoadCallback() {
        override fun onAdFailedToLoad(adError: LoadAdError) {
            super.onAdFailedToLoad(adError)
            interstitialAd = null
            adLoading = false
        }

        override fun onAdLoaded(ad: InterstitialAd) {
            super.onAdLoaded(ad)
            interstitialAd = ad
            adLoading = false
        }
    }

    private class ShowAdCallback(
        private val dialogHelper: DialogHelper?,
        private val adShowing: Ref.BooleanRef,
        private val runnable: Runnable,
        private val activity: AppCompatActivity,
        private val durationMillis: Long,
    ) : FullScreenContentCallback() {
        override fun onAdClicked() {
            super.onAdClicked()

            // Saves an absolute epoch-ms deadline; checkAndLoadAd defers loading until the current
            // time reaches it.
            PreferenceUtils.putPreference(
                activity,
                "IA_CLICK_SHOW_AD_AFTER_X_MINTS",
                (System.currentTimeMillis() + durationMillis)
            )
        }

        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            // The ad is cleared before checkAndLoadAd, so the null guard in loadAd does not block
            // the reload.
            interstitialAd = null
            dialogHelper?.dismissDialog()
            runnable.run()
            checkAndLoadAd(WeakReference(activity))
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adError)
            interstitialAd = null
            checkAndLoadAd(WeakReference(activity))
            runnable.run()
            dialogHelper?.dismissDialog()
        }

        /**
         * Counters advance only for ads that actually appeared, feeding the betweenActions gate
         * and the maximumShowing cap.
         */
        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            dialogHelper?.showDialog()
            adShowing.element = true
            actionCount++
            showCount++
        }
    }
}
