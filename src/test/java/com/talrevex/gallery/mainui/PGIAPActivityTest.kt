/*
 * Drives the purchase screen under Robolectric, with fresh view models before each test and the
 * database closed after it. The first test checks that picking the yearly plan selects only that
 * plan, and that tapping premium with no purchase completed leaves the plan picker and its
 * choose-plan title showing. The second test completes a lifetime purchase through IapConnector's
 * test hook. It checks that the screen switches to the current-plan view and that the sku reaches
 * the billing row with id 1.
 */
package com.talrevex.gallery.mainui

import android.os.Looper
import android.view.View
import android.widget.TextView
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.Device
import app.album.source.RoomBillingRepository
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
class PGIAPActivityTest {
    @After
    fun tearDown() = Device.closeDatabase()

    @Test
    fun theStoreStandInLeavesThePlanPickerUnpaid() {
        Device.freshViewModels()
        val screen = Robolectric.buildActivity(PGIAPActivity::class.java).setup().get()
        // Setup posts work to the main looper, and idling runs it before the plan views are read.
        shadowOf(Looper.getMainLooper()).idle()
        val yearly = screen.findViewById<View>(R.id.btnYearlyPlanWrapper)
        val lifetime = screen.findViewById<View>(R.id.btnLifeTimePlanWrapper)
        yearly.performClick()
        assertEquals(listOf(true, false), listOf(yearly.isSelected, lifetime.isSelected))

        Device.clickable()
        screen.findViewById<View>(R.id.ccPremium).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ccPremium).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ccCurrentPlan).visibility)
        assertEquals(screen.getString(R.string.sub_choose_plan), screen.findViewById<TextView>(R.id.txtChoosePlan).text.toString())
    }

    @Test
    fun aTestMadePurchaseShowsTheCurrentPlanAndIsStored() {
        Device.freshViewModels()
        val screen = Robolectric.buildActivity(PGIAPActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The second argument, false, is passed as given, and the main looper is idled afterwards
        // so the screen's reaction to the purchase is drawn.
        app.threading.IapConnector.completePurchaseForTest("lifetime_adfree", false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ccCurrentPlan).visibility)
        assertEquals(screen.getString(R.string.sub_current_plan), screen.findViewById<TextView>(R.id.txtChoosePlan).text.toString())
        val stored = { runBlocking { RoomBillingRepository(screen.application).loadBilling(1)?.purchaseInfo?.sku } }
        // The billing write lands asynchronously, so this polls up to 100 times at 20 ms, about
        // two seconds, and stops sleeping once a sku is read.
        repeat(100) { if (stored() == null) Thread.sleep(20) }
        assertEquals("lifetime_adfree", stored())
    }
}
