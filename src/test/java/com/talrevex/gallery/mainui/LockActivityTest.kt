/*
 * Robolectric tests for LockActivity, which sets and then checks a PIN, a pattern and a decoy PIN.
 * Two file-level helpers that other tests in this package also use, typePin and confirm, feed
 * digits into the keypad and press its confirm button. A setting run enters a code, confirms it,
 * enters it again and confirms. Stored values are then read back through AttributeResolver and
 * PrivatePreferenceHelper. A checking run, started with no lock type or with a plain one, finishes
 * as soon as a matching code is entered.
 */
package com.talrevex.gallery.mainui

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.gallery.LockType
import app.settings.PrivatePreferenceHelper
import app.ui.activityutils.AttributeResolver
import com.talrevex.gallery.mainutil.lockviewpattern.PGPatternLockView
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Taps the keypad's keys for the digits of code. */
internal fun typePin(activity: Activity, code: String) {
    // The keypad is a RecyclerView, and each digit is found among its attached children by the
    // text of the child's button.
    val pad = activity.findViewById<RecyclerView>(R.id.pin_lock_view)
    for (digit in code) {
        (0 until pad.childCount).map { pad.getChildAt(it).findViewById<View>(R.id.button) }
            .first { it is TextView && it.text.toString() == digit.toString() }
            .performClick()
        // The click is processed on the main looper before the next digit is looked for.
        shadowOf(Looper.getMainLooper()).idle()
        // Measures and lays the keypad out again at a fixed 1080 by 1600 size, so its children are
        // attached for the next digit's search.
        pad.measure(0, 0); pad.layout(0, 0, 1080, 1600)
    }
}

/**
 * Presses the screen's btnConfirm and drains the main looper so that the step it starts has
 * finished before any assertion.
 */
internal fun confirm(activity: Activity) {
    activity.findViewById<View>(R.id.btnConfirm).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

@RunWith(RobolectricTestRunner::class)
class LockActivityTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    private val prefs = PrivatePreferenceHelper.INSTANCE

    /**
     * Builds a LockActivity through its full lifecycle for the given lock type; null is used for
     * the plain check of the stored code.
     */
    private fun start(type: LockType?) =
        Robolectric.buildActivity(LockActivity::class.java, LockActivity.createIntent(context, false, true, type))
            .setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Drags across the given cells of the pattern grid. */
    private fun drawPattern(activity: Activity, vararg cells: Int) {
        val view = activity.findViewById<PGPatternLockView>(R.id.patter_lock_view)
        // Each cell of the 3 by 3 grid is a third of the view's width, and the view's height is
        // taken to use the same cell size.
        val cell = view.width / 3f
        val time = SystemClock.uptimeMillis()
        cells.forEachIndexed { i, c ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            // Cell c lies at column c % 3 and row c / 3, and the touch hits its centre: cell 5
            // gives x = 2.5 * cell and y = 1.5 * cell.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, (c % 3 + 0.5f) * cell, (c / 3 + 0.5f) * cell, 0))
        }
        // Lifting the finger ends the drag, and the up position is not used to pick a cell.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 0f, 0f, 0))
        idle()
    }

    @Test
    fun aPinIsSetTwiceThenOpensTheLock() {
        val setting = start(LockType.SET_PIN)
        typePin(setting, "1234"); confirm(setting)
        assertEquals(setting.getString(R.string.lock_title_confirm), setting.findViewById<TextView>(R.id.txvLockTitle).text)
        typePin(setting, "1234"); confirm(setting)
        assertTrue(setting.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(setting).resultCode)
        assertEquals(LockType.PIN, AttributeResolver.getLockType(context))
        assertTrue(AttributeResolver.isLockActive(context))

        val checking = start(null)
        // A wrong code leaves the screen open and shows the error, with no confirm press needed.
        typePin(checking, "4321")
        assertFalse(checking.isFinishing)
        assertEquals(View.VISIBLE, checking.findViewById<View>(R.id.errorMessage).visibility)
        typePin(checking, "1234")
        // The right code finishes the check at once, without a confirm press.
        assertTrue(checking.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(checking).resultCode)
        // The default passed is true, so this holds only if the result carries the extra set to
        // false.
        assertFalse(shadowOf(checking).resultIntent.getBooleanExtra("ARG_HAS_LOCK_VERSION_2", true))
    }

    @Test
    fun differentSecondEntryStoresNothing() {
        val setting = start(LockType.SET_PIN)
        typePin(setting, "1234"); confirm(setting)
        typePin(setting, "5678"); confirm(setting)
        // A second entry that does not match goes back to the first step, and no lock type is
        // stored.
        assertFalse(setting.isFinishing)
        assertEquals(setting.getString(R.string.lock_title_set), setting.findViewById<TextView>(R.id.txvLockTitle).text)
        assertNull(AttributeResolver.getLockType(context))
    }

    @Test
    fun theFakeCodeOpensTheDecoy() {
        // The decoy is set on top of an existing real PIN, which is written straight into the
        // private preferences.
        prefs.putString2(context, "KEY_SET_LOCK_TYPE", "PIN")
        prefs.putString2(context, "KEY_SET_LOCK_VALUE", "1234")
        val setting = start(LockType.SET_PIN_2_0)
        typePin(setting, "9999"); confirm(setting)
        typePin(setting, "9999"); confirm(setting)
        assertTrue(AttributeResolver.isFakeLockEnabled(context))

        val checking = start(LockType.PIN)
        typePin(checking, "9999")
        // The default passed is false, so the decoy code must return the extra set to true.
        assertTrue(shadowOf(checking).resultIntent.getBooleanExtra("ARG_HAS_LOCK_VERSION_2", false))
    }

    @Test
    fun aPatternIsSetAndChecked() {
        val setting = start(LockType.SET_PATTERN)
        drawPattern(setting, 0, 1, 2, 5); confirm(setting)
        drawPattern(setting, 0, 1, 2, 5); confirm(setting)
        assertEquals(LockType.PATTERN, AttributeResolver.getLockType(context))
        // The pattern is stored as its cell indices in the order they were drawn: cells 0, 1, 2
        // and 5 give "0125".
        assertEquals("0125", prefs.getString2(context, "KEY_SET_LOCK_VALUE", null))

        val checking = start(null)
        // The three cells 0, 3 and 6 do not match the stored pattern, so the screen stays open.
        drawPattern(checking, 0, 3, 6)
        assertFalse(checking.isFinishing)
        drawPattern(checking, 0, 1, 2, 5)
        assertEquals(Activity.RESULT_OK, shadowOf(checking).resultCode)
    }
}
