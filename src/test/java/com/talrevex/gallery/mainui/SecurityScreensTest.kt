/*
 * Exercises the privacy and lock screens: showing hidden albums, setting a PIN and its options,
 * turning a lock off behind a code check, and keeping a picked security question when the screen
 * is rebuilt. Lock state is stored in PrivatePreferenceHelper preferences and in the billing row
 * with id 1, and the tests read both back after driving the UI. answerLock is the shared path
 * whenever a screen starts LockActivity. It builds that activity from the captured intent, types
 * digits on its pad, and feeds the lock's result back to the caller, so the caller's result
 * handling runs as it would on a device.
 */
package com.talrevex.gallery.mainui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.album.source.RoomBillingRepository
import app.gallery.LockType
import app.settings.PrivatePreferenceHelper
import app.ui.activityutils.AttributeResolver
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testutil.Device

@RunWith(RobolectricTestRunner::class)
class SecurityScreensTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = PrivatePreferenceHelper.INSTANCE

    @After
    fun tearDown() = Device.closeDatabase()

    /**
     * Runs everything posted to the main looper, called after each click whose effects are posted.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the lock screen that [caller] started, types [pin] (twice when setting), returns its result. */
    private fun answerLock(caller: Activity, pin: String) {
        // Takes the intent the caller started last, so answerLock must follow the click that
        // launches the lock.
        val intent = shadowOf(caller).nextStartedActivity
        assertEquals(LockActivity::class.java.name, intent.component!!.className)
        val lock = Robolectric.buildActivity(LockActivity::class.java, intent).setup().get()
        // A visible confirm button marks set-a-code mode, where the PIN is typed and confirmed
        // twice; otherwise one pass checks the code.
        repeat(if (lock.findViewById<View>(R.id.btnConfirm).visibility == View.VISIBLE) 2 else 1) {
            val pad = lock.findViewById<RecyclerView>(R.id.pin_lock_view)
            for (digit in pin) {
                // Measuring and laying out the pad at 1080 by 1600 creates its key views, so each
                // digit's button can be found by its text.
                pad.measure(0, 0); pad.layout(0, 0, 1080, 1600)
                (0 until pad.childCount).map { pad.getChildAt(it).findViewById<View>(R.id.button) }
                    .first { it is TextView && it.text.toString() == digit.toString() }.performClick()
                idle()
            }
            lock.findViewById<View>(R.id.btnConfirm).takeIf { it.visibility == View.VISIBLE }?.performClick()
            idle()
        }
        // Hands the lock's result code and intent to the caller as its activity result, which
        // completes the caller's flow.
        shadowOf(caller).receiveResult(intent, shadowOf(lock).resultCode, shadowOf(lock).resultIntent)
        idle()
    }

    @Test
    fun thePrivacyScreenShowsHiddenAlbumsAndOpensTheLockTypes() {
        Device.storage(context)
        val screen = Robolectric.buildActivity(SecurityActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.clDisplayHidden).performClick()
        // The switch turns on only after the setting is written, so this polls up to 100 times,
        // sleeping 20 ms and idling, about two seconds in all.
        repeat(100) { if (!screen.findViewById<SwitchCompat>(R.id.switchHideOpenWithLockButton).isChecked) { Thread.sleep(20); idle() } }
        // Confirms that the setting is stored in billing row 1, not only shown.
        assertTrue(runBlocking(Dispatchers.IO) { RoomBillingRepository(context).loadBilling(1)!!.isShowHidden })
        assertTrue(screen.findViewById<SwitchCompat>(R.id.switchHideOpenWithLockButton).isChecked)

        screen.findViewById<View>(R.id.clLockType).performClick()
        assertEquals(PGSecurityLockTypeActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPinIsSetAndItsOptionsAreStored() {
        // The security_lock_type extra selects the PIN variant of the lock-set screen.
        val options = Robolectric.buildActivity(
            PGSecurityLockSetActivity::class.java, Intent().putExtra("security_lock_type", "security_pin")
        ).setup().get()
        options.findViewById<View>(R.id.clSwitchSecurityLock).performClick()
        // Setting the PIN goes through the lock screen's two-pass entry of 2580, which is then
        // read back from preferences.
        answerLock(options, "2580")
        assertTrue(options.findViewById<SwitchCompat>(R.id.switchSecurityType).isChecked)
        assertEquals("2580", prefs.getString2(context, "KEY_SET_LOCK_VALUE", null))

        // The radio is marked pressed before the click, as a finger tap would leave it.
        options.findViewById<View>(R.id.radioAppLock).apply { isPressed = true; performClick() }
        assertTrue(AttributeResolver.isLockEnabled(context))

        // turning it off, then backing out of the code check, leaves the PIN on and its options shown
        options.findViewById<View>(R.id.clSwitchSecurityLock).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val check = shadowOf(options).nextStartedActivity
        // A cancelled result is what backing out of the code check returns.
        shadowOf(options).receiveResult(check, Activity.RESULT_CANCELED, null)
        idle()
        assertTrue(options.findViewById<SwitchCompat>(R.id.switchSecurityType).isChecked)
        assertEquals(View.VISIBLE, options.findViewById<View>(R.id.radioAppLock).visibility)
        assertEquals("2580", prefs.getString2(context, "KEY_SET_LOCK_VALUE", null))
    }

    @Test
    fun turningTheLockOffAsksForTheCodeThenRemovesIt() {
        // Preloads a PIN lock with code 1234 and KEY_LOCK_2_0 set, so the type screen opens with
        // its switch on.
        prefs.putString2(context, "KEY_SET_LOCK_TYPE", "PIN")
        prefs.putString2(context, "KEY_SET_LOCK_VALUE", "1234")
        prefs.putBoolean2(context, "KEY_LOCK_2_0", true)
        val types = Robolectric.buildActivity(PGSecurityLockTypeActivity::class.java).setup().get()
        assertTrue(types.findViewById<SwitchCompat>(R.id.switchSecurityLock).isChecked)
        // backing out of the code check leaves the lock, and the switch shows it
        types.findViewById<View>(R.id.clSwitchSecurityLock).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        shadowOf(types).receiveResult(shadowOf(types).nextStartedActivity, Activity.RESULT_CANCELED, null)
        idle()
        assertTrue(types.findViewById<SwitchCompat>(R.id.switchSecurityLock).isChecked)
        types.findViewById<View>(R.id.clSwitchSecurityLock).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // This time the code is entered, so afterwards no lock type is stored, the fake lock reads
        // as off and the switch clears.
        answerLock(types, "1234")
        assertNull(AttributeResolver.getLockType(context))
        assertFalse(AttributeResolver.isFakeLockEnabled(context))
        assertFalse(types.findViewById<SwitchCompat>(R.id.switchSecurityLock).isChecked)
    }

    @Test
    fun aQuestionPickedAfterTheScreenTurnsIsSet() {
        // Opens the reset screen with 1 as the argument, and keeps the controller so the activity
        // can be recreated while the question dialog is open.
        val screen = Robolectric.buildActivity(SecurityResetActivity::class.java, SecurityResetActivity.createIntent(context, 1)).setup()
        screen.get().findViewById<View>(R.id.txvQuestionBox).performClick()
        idle()
        // Rebuilding the activity with the dialog open checks that a question picked afterwards
        // still reaches the new instance's question box.
        screen.recreate()
        idle()
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Clicks entry 1; if that row view isn't laid out, the list itself is passed as the view,
        // and the position alone selects the question.
        list.performItemClick(list.getChildAt(1) ?: list, 1, 1)
        idle()
        val question = context.resources.getStringArray(R.array.security_questions)[1]
        assertEquals(question, screen.get().findViewById<TextView>(R.id.txvQuestionBox).text.toString())
    }
}
