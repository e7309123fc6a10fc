/*
 * Lists the locales named in the language_tags array and marks the one currently in use. Tapping a
 * locale makes it the app's locale through AppCompatDelegate and closes the screen.
 */
package com.talrevex.gallery.mainui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdBannerActivity
import app.ui2.LocaleAdapter
import app.ui2.LocaleItem
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R
import java.util.Locale

/** The app's languages; the one the user taps becomes the app's language. */
class PGLanguageActivity : AdBannerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pg_language)
        findViewById<View>(R.id.imvBack).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        val locales = resources.getStringArray(R.array.language_tags).map { LocaleItem(Locale.forLanguageTag(it)) }
        // With no app-specific locale set, the list is empty and the device default is used
        // instead.
        val current = AppCompatDelegate.getApplicationLocales()[0] ?: Locale.getDefault()
        // An exact locale match wins. Otherwise the first entry with the same language is used, so
        // en-GB selects en-US if that is listed. With no match the index is -1.
        val selected = locales.indexOfFirst { it.locale == current }
            .takeIf { it >= 0 } ?: locales.indexOfFirst { it.locale.language == current.language }
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@PGLanguageActivity)
            adapter = LocaleAdapter(locales, current.toLanguageTag(), selected) { item ->
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(item.locale))
                finish()
            }
        }
    }
}
