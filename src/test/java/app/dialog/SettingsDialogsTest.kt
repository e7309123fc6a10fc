/*
 * Drives settings dialogs and the settings tab through their real views on a Robolectric activity.
 * A dialog is shown, the main looper is idled so it inflates, a control is set and Apply is
 * clicked. The stored SettingsManager value and its visible effect are then asserted. The theme
 * choice is checked both for its immediate night mode and for being applied again when the
 * application's onCreate reruns. The animation switch is also exercised across power-save changes
 * with pause and resume.
 */
package app.dialog

import android.os.Looper
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import app.settings.SettingsManager
import com.talrevex.gallery.PGApplication
import app.settings.ThemeColor
import app.theme.ThemeColorDialog
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R
import org.junit.Assert.assertEquals
import org.junit.Test
import androidx.appcompat.widget.SwitchCompat
import app.albums.picker.SettingsFragment
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsDialogsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** Shows the dialog, checks the radio button and presses Apply. */
    private fun choose(dialog: DialogFragment, radio: Int, host: AppCompatActivity = activity) {
        dialog.show(host.supportFragmentManager, "settings")
        // Idling lets the pending fragment transaction run, so requireView has an inflated view to
        // return.
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog.requireView()
        view.findViewById<RadioButton>(radio).isChecked = true
        view.findViewById<android.view.View>(R.id.btnApply).performClick()
        // A second idle lets work posted by Apply, such as callbacks and the dismiss, finish
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun themeChoiceIsStoredAndApplied() {
        var chosen: String? = null
        choose(ThemeDialogFragment.Companion.newInstance { chosen = it }, R.id.radioDark)
        // The dark option reaches the callback and storage as "2", and the display-label lookup
        // maps that value back to "Dark".
        assertEquals("2", chosen)
        assertEquals("2", SettingsManager.getInstance(activity).theme)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals("Dark", SettingsManager.DisplayLabels.getThemeName(activity, "2"))
    }

    @Test
    fun theStoredThemeIsAppliedAgainWhenTheAppStarts() {
        // Each pass picks a theme in a fresh activity, resets night mode to follow-system, reruns
        // the application's onCreate and expects the stored choice to be applied again. Running
        // dark and then light shows the value is read from storage rather than left over.
        for ((radio, mode) in listOf(R.id.radioDark to AppCompatDelegate.MODE_NIGHT_YES, R.id.radioLight to AppCompatDelegate.MODE_NIGHT_NO)) {
            choose(ThemeDialogFragment.Companion.newInstance { }, radio, Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) // the process ends
            (activity.application as PGApplication).onCreate() // and the app starts again
            assertEquals(mode, AppCompatDelegate.getDefaultNightMode())
        }
    }

    @Test
    fun timelineChoiceIsStored() {
        choose(TimelineDialogFragment.Companion.newInstance { }, R.id.radioNone)
        // Choosing none is stored as "-1".
        assertEquals("-1", SettingsManager.getInstance(activity).timeline)
        assertEquals("None", SettingsManager.DisplayLabels.getTimelineName(activity, "-1"))
    }

    @Test
    fun accentColourChoiceIsStored() {
        val dialog = ThemeColorDialog.Companion.newInstance()
        dialog.show(activity.supportFragmentManager, "colour")
        shadowOf(Looper.getMainLooper()).idle()
        // Clicking clkTheme4 and then Apply is expected to store "Green". The second assertion
        // requires the stored string to be a valid ThemeColor constant name.
        dialog.requireView().findViewById<android.view.View>(R.id.clkTheme4).performClick()
        dialog.requireView().findViewById<android.view.View>(R.id.btnApply).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Green", SettingsManager.getInstance(activity).color)
        assertEquals(ThemeColor.Green, ThemeColor.valueOf(SettingsManager.getInstance(activity).color))
    }

    @Test
    fun theSettingsTabTurnsAnimationsOffAndOn() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val tab = SettingsFragment()
        // commitNow attaches the tab synchronously, so its view exists immediately.
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val switch = tab.requireView().findViewById<SwitchCompat>(R.id.switchAnimation)
        // The test starts from whatever value is already stored, so it holds for either initial
        // state.
        val before = switch.isChecked
        tab.requireView().findViewById<android.view.View>(R.id.clickAnimation).performClick()
        assertEquals(!before, switch.isChecked)
        assertEquals(!before, SettingsManager.getInstance(activity).isAnimations)
        tab.requireView().findViewById<android.view.View>(R.id.clickAnimation).performClick()
        assertEquals(before, SettingsManager.getInstance(activity).isAnimations)
        // power saving turns the switch off for a while; the stored choice comes back after it
        if (!before) tab.requireView().findViewById<android.view.View>(R.id.clickAnimation).performClick()
        val power = shadowOf(activity.getSystemService(android.os.PowerManager::class.java))
        power.setIsPowerSaveMode(true)
        // Pause and resume make the tab read the power-save state again. While power saving is on,
        // the switch shows off; afterwards it shows the stored on value.
        host.pause().resume()
        assertEquals(false, switch.isChecked)
        power.setIsPowerSaveMode(false)
        host.pause().resume()
        assertEquals(true, switch.isChecked)
        host.destroy()
    }
}
