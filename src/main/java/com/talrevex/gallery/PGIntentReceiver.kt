package com.talrevex.gallery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.work.WorkScheduler
import com.talrevex.gallery.moredata.morefileOperations.PGMediaWorker

/**
 * Enabled once storage access is granted: after a restart of the device it scans the storage
 * again, so that media added while the app was not running shows up.
 */
class PGIntentReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        WorkScheduler.getInstance(context.applicationContext as android.app.Application)
            .enqueue(PGMediaWorker.fullScanRequest())
    }
}
