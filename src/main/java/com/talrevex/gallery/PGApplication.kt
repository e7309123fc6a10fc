package com.talrevex.gallery

import android.app.Application
import androidx.work.Configuration
import app.ads2.AppPreferences

/**
 * The app's process: its preferences are ready before any screen reads them, and WorkManager
 * (the scans and file operations) starts with the app's own configuration when first used.
 */
class PGApplication : Application(), Configuration.Provider {
    override fun onCreate() {
        super.onCreate()
        AppPreferences.INSTANCE.init(this)
    }

    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()
}
