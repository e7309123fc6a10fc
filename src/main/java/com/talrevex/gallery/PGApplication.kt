package com.talrevex.gallery

import android.app.Application
import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import app.ads2.AppPreferences
import app.face.FaceCropKey
import app.settings.SettingsManager
import app.face.RotatingBitmapModelFactory
import com.bumptech.glide.Glide

/**
 * The app's process: its preferences are ready before any screen reads them, and WorkManager
 * (the scans and file operations) starts with the app's own configuration when first used. Glide
 * learns to load a face cut out of its photo (a [FaceCropKey]). The stored theme ("1", "2" or "-1",
 * as ThemeDialogFragment stores its night mode) is applied again.
 */
class PGApplication : Application(), Configuration.Provider {
    override fun onCreate() {
        super.onCreate()
        AppPreferences.INSTANCE.init(this)
        AppCompatDelegate.setDefaultNightMode(SettingsManager.getInstance(this).theme.toInt())
        Glide.get(this).registry.append(FaceCropKey::class.java, Bitmap::class.java, RotatingBitmapModelFactory(this))
    }

    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()
}
