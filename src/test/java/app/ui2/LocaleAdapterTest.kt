/*
 * Checks the language list. The adapter should show a language's code and native name for rows
 * beyond the fixed code table. The language screen should list one row per language_tags entry
 * and, on a click, set the application locales and finish. Rows are laid out with a tall
 * Device.layOut pass so every view holder exists before it is looked up by position.
 */
package app.ui2

import android.view.ContextThemeWrapper
import testutil.Device
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.talrevex.gallery.mainui.PGLanguageActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocaleAdapterTest {
    @Test
    fun rowsPastTheCodeTableShowTheLanguageCode() {
        // Every slot of the code table is filled with English and German is appended, so the
        // German row is the first index past the table.
        val locales = List(LanguageCodes.getLanguageCodes().size) { Locale.ENGLISH } + Locale.GERMAN
        // The application context is wrapped in the app theme so that inflating row layouts can
        // resolve theme attributes.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Gallery)
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = LocaleAdapter(locales.map { LocaleItem(it) }, "en", 0) { }
            // A layout height of 20000 px lets every row bind at once, so even the last position
            // has a view holder.
            Device.layOut(this, 20000)
        }
        val row = list.findViewHolderForAdapterPosition(locales.size - 1)!!.itemView
        // For the row past the table, the code comes out uppercased as DE and the name in the
        // language's own form.
        assertEquals("DE", row.findViewById<TextView>(R.id.txvLanguageCode).text.toString())
        assertEquals("Deutsch", row.findViewById<TextView>(R.id.text1).text.toString())
    }

    @Test
    fun theLanguageScreenListsTheLocalesAndAppliesTheChosenOne() {
        val screen = Robolectric.buildActivity(PGLanguageActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView).apply {
            Device.layOut(this, 20000)
        }
        val tags = screen.resources.getStringArray(R.array.language_tags)
        assertEquals(tags.size, list.adapter!!.itemCount)
        val german = tags.indexOfFirst { Locale.forLanguageTag(it).language == "de" }
        list.findViewHolderForAdapterPosition(german)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("de", AppCompatDelegate.getApplicationLocales()[0]!!.language)
        assertTrue(screen.isFinishing)
        // Clears the application locales so the chosen German does not carry over into later
        // tests.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
    }
}
