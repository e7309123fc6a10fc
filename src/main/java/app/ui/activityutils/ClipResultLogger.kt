package app.ui.activityutils

import android.app.Activity
import android.util.Log
import androidx.activity.result.ActivityResult
import app.callbacks.ResultCallback

/**
 * Class used for handling the ActivityResult callback
 * after requesting trash access from the system UI.
 */
class ClipResultLogger : ResultCallback {
    override fun onResult(result: ActivityResult) {
        // Only an accepted result is logged. Missing clip data logs an empty string, at ASSERT
        // priority.
        if (result.resultCode == Activity.RESULT_OK) {
            val clipData = result.data?.clipData
            val clipText = clipData?.toString() ?: ""

            Log.println(Log.ASSERT, "Result", clipText)
        }
    }
}
