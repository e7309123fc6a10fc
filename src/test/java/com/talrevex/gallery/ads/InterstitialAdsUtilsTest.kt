/*
 * Checks two timing rules of InterstitialAdsUtils under Robolectric. With no ad loaded, the
 * requested action still runs on every call. A stored click cool-down end time postpones the next
 * ad load by the time that remains.
 */
package com.talrevex.gallery.ads

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.ads2.PreferenceUtils
import java.lang.ref.WeakReference
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InterstitialAdsUtilsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun withoutAnAdTheActionRunsAtOnce() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        InterstitialAdsUtils.updateConfig(WeakReference(context), AppConfig.Interstitial(interstitialAds = listOf(1), betweenActions = 1))
        shadowOf(Looper.getMainLooper()).idle()
        var runs = 0
        // No ad is loaded in this test, so each of the three calls is expected to run its action
        // directly.
        repeat(3) { InterstitialAdsUtils.showInterstitialAd(activity, 1, { runs++ }) }
        assertEquals(3, runs)
    }

    @Test
    fun aClickCoolDownDelaysTheNextLoadByItsRemainingTime() {
        val clickedUntil = System.currentTimeMillis() + Duration.ofMinutes(2).toMillis()
        // Stores an end time two minutes ahead under the cool-down key. updateConfig should then
        // schedule its next load on the main looper for the remaining time, more than one and at
        // most two minutes away.
        PreferenceUtils.putPreference(context, "IA_CLICK_SHOW_AD_AFTER_X_MINTS", clickedUntil)
        InterstitialAdsUtils.updateConfig(WeakReference(context), AppConfig.Interstitial())
        val delay = shadowOf(Looper.getMainLooper()).nextScheduledTaskTime
        assertTrue("retry in $delay", delay <= Duration.ofMinutes(2) && delay > Duration.ofMinutes(1))
    }
}
