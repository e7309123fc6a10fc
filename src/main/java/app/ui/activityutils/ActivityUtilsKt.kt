@file:JvmName("ActivityUtilsKt")

package app.ui.activityutils

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.callbacks.ResultCallback
import app.gallery.LockType
import app.gallery.StorageUtils
import app.settings.SettingsManager
import app.settings.ThemeColor
import app.work.WorkScheduler
import com.talrevex.gallery.mainui.BaseActivity
import com.talrevex.gallery.mainui.LockActivity
import com.talrevex.gallery.mainui.SecurityActivity
import com.talrevex.gallery.moredata.morefileOperations.AiOperation
import com.talrevex.gallery.moredata.morefileOperations.PGMediaWorker
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R

/**
 * Applies the theme that the saved color scheme defines for this activity, if there is one.
 */
fun Activity.applySavedTheme() {
    val settingsManager = SettingsManager.getInstance(this)
    val themeDesign = settingsManager.getColor()
    val color = ThemeColor.valueOf(themeDesign)
    val currentActivityName = javaClass.canonicalName
    // The match is on the exact canonical class name, so an activity missing from this scheme's
    // map gets no theme and keeps its background. valueOf throws if the saved color string names
    // no ThemeColor constant.
    val themeIdString = color.activityThemes.keys.firstOrNull { it == currentActivityName }
    val themeId = themeIdString?.let { color.activityThemes[it] }

    themeId?.let {
        setTheme(themeId)
        application.setTheme(themeId)

        // The background is resolved after setTheme so that it reads the attributes of the newly
        // applied theme.
        val backgroundColor = AttributeResolver.resolveBackgroundColor(this)
        window.decorView.setBackgroundColor(backgroundColor)
    }
}

/**
 * Requests access to manage all files on the device.
 *
 * @param callBack A callback function to be invoked with the result of the permission request.
 * It receives a Boolean value indicating whether the permission was granted (if true) or not (if false).
 */
fun Activity.requestAllFilesAccess(callBack: (Boolean)->Unit) {
    if(StorageUtils.hasAllFilesAccess()) {
        callBack(true)
    }
    else {
        val context = this
        // Only a BaseActivity can launch for a result, so from any other activity nothing opens
        // and callBack is not invoked.
        if (context is BaseActivity) {
            val resultCallback = object : ResultCallback {
                override fun onResult(result: ActivityResult) {
                    // The result code is ignored, and access is read again after the user returns
                    // from settings.
                    callBack(StorageUtils.hasAllFilesAccess())
                }
            }
            val intent = Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")
            intent.setData(Uri.fromParts("package", packageName, null as String?))
            // resolveActivity returns null when no activity handles the per-app screen.
            if (intent.resolveActivity(packageManager) != null) {
                context.launchForResult(intent, resultCallback)
            } else {
                // Fall back to the general settings screen when the per-app one is unavailable
                val fallbackIntent = Intent()
                // This intent carries no package data, so the toast asks the user to find the app
                // in the list.
                fallbackIntent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                Toast.makeText(this, R.string.allow_to_read_files, Toast.LENGTH_LONG).show()
                context.launchForResult(fallbackIntent, resultCallback)
            }
        }
    }

}

/**
 * Retrieves information about the current state of memory for the device.
 *
 * @return An ActivityManager.MemoryInfo object containing information about memory status.
 */
fun Activity.readMemoryInfo(): ActivityManager.MemoryInfo {
    val actManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val memInfo = ActivityManager.MemoryInfo()
    actManager.getMemoryInfo(memInfo)

    return memInfo
}

/**
 * Enables the short edges of the screen cutout mode for this activity.
 * If the device's Android version is Pie (API level 28) or later, sets the
 * window layout to allow content to be displayed in short edges cutout areas.
 */
fun Activity.enableShortEdgeCutout() {
    if(StorageUtils.isPieOrLater()) {
        val params = window.attributes
        // This lets window content extend into the cutout on the short edges. The flag makes the
        // window draw the system bar backgrounds.
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        window.addFlags(
            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        )
    }
}

/**
 * Launches a lock screen activity with optional lock type and setup settings.
 *
 * @param lockType The type of lock to be used (e.g., PIN, pattern), or null for default.
 * @param isSetup Indicates if the lock screen is for setup or verification.
 * @param callBack A callback function to handle the result of the lock screen activity.
 */
fun BaseActivity.launchLockScreen(lockType: LockType? = null, isSetup: Boolean = false, isFinishOnBack: Boolean, callBack: (ActivityResult)->Unit) {
    this.launchForResult(LockActivity.createIntent(this@launchLockScreen, isSetup, isFinishOnBack, lockType), object: ResultCallback{
        override fun onResult(result: ActivityResult) {
            callBack(result)
        }
    })
}

fun Activity.enqueueAiWork(forceRun: Boolean = false) {
    val workHelper = WorkScheduler.getInstance(this.application)
    workHelper.addTag("AiOperation")

    // AiOperation's request is chained after PGMediaWorker's AI request, so it is enqueued to
    // follow that request.
    workHelper.beginWith(PGMediaWorker.fullScanRequest(forceRun))
        .then(AiOperation.buildWorkRequest()).enqueue()
}

/**
 * Returns null when the lock is disabled, so callers must treat null as meaning that no lock
 * screen is needed.
 */
fun Activity.createLockIntent(): Intent? {
    var intent: Intent? = null

    if (AttributeResolver.isLockEnabled(this)) {
        // Any lock type other than PIN, including null, falls back to PATTERN.
        val lockType =
            AttributeResolver.getLockType(this).takeIf { it == LockType.PIN } ?: LockType.PATTERN

        intent =
            LockActivity.createIntent(this, AttributeResolver.isSetupRequired(this), false, lockType)
    }
    return intent

}

/**
 * Checks whether the app has the necessary storage permissions.
 *
 * @param shouldRequest If true, requests the necessary permissions when not granted.
 * @return True if the necessary permissions are granted, otherwise false.
 */
fun Activity.checkStoragePermission(shouldRequest: Boolean): Boolean {
    // Below Marshmallow, storage permissions are granted at install, so the method falls through
    // to true.
    if (StorageUtils.isMarshmallowOrLater()) {
        if (StorageUtils.isROrLater()) {
            // On R and later the request is asynchronous. The value returned is the access state
            // before the user answers.
            if (shouldRequest) requestAllFilesAccess {}
            return StorageUtils.hasAllFilesAccess()
        } else if ((ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED)
        ) {
            if (shouldRequest) {
                // The answer arrives in onRequestPermissionsResult with request code 16. This call
                // still returns false.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    16
                )
            }
            return false
        }
    }
    return true
}

fun BaseActivity.launchSecurityScreen(
        view: View?,
        transitionName: String?,
        shouldReturn: Boolean = false, callBack: (ActivityResult)->Unit) {

    val _callback = object: ResultCallback {
        override fun onResult(result: ActivityResult) {
            callBack(result)
        }
    }
    // The shared-element transition is used only when both the view and the transition name are
    // given. Otherwise the screen launches plainly with the same extra.
    if (view != null && transitionName != null) {
        val intent = Intent(this@launchSecurityScreen, SecurityActivity::class.java)
        intent.putExtra(
            "ARG_SHOULD_RETURN",
            shouldReturn
        )
        startActivityWithTransition(intent, view, transitionName, _callback)

    } else {
        val intent = Intent(this, SecurityActivity::class.java)
        intent.putExtra(
            "ARG_SHOULD_RETURN",
            shouldReturn
        )
        launchForResult(intent, _callback )
    }
}

fun Activity.hasFreeResources(): Boolean {
    // False if the system reports low memory or if power-save mode is on.
    return !readMemoryInfo().lowMemory && !isPowerSaveEnabled()
}


fun Activity.isPowerSaveEnabled(): Boolean {
    val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
    return powerManager.isPowerSaveMode
}

fun Activity.startMediaScan() {
    WorkScheduler.getInstance(this.application).enqueue(PGMediaWorker.fullScanRequest())
}

fun Activity.startFolderScan(folderPath: String) {
    WorkScheduler.getInstance(this.application)
        .enqueue(PGMediaWorker.folderScanRequest(folderPath))
}

/**
 * Checks if animations are enabled in the application settings and if the device has sufficient resources.
 *
 * @return `true` if animations are enabled and the device has free resources, `false` otherwise.
 */
fun Activity.isCompactModeEnabled(): Boolean {
    // True only when the animations setting is on and hasFreeResources holds.
    return SettingsManager.getInstance(this).isAnimations && this.hasFreeResources()
}

/**
 * Shows ([hidden] false) or hides the app's own screens in other apps' "Open with" lists: every
 * activity of the app that opens an image or a video is enabled or disabled.
 */
fun Activity.setHiddenFromOpenWith(hidden: Boolean = false) {
    for (type in arrayOf("image/*", "video/*")) {
        val view = Intent(Intent.ACTION_VIEW).setType(type).setPackage(packageName)
        for (info in packageManager.queryIntentActivities(view, PackageManager.MATCH_DISABLED_COMPONENTS)) {
            packageManager.setComponentEnabledSetting(
                android.content.ComponentName(packageName, info.activityInfo.name),
                if (hidden) PackageManager.COMPONENT_ENABLED_STATE_DISABLED else PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                PackageManager.DONT_KILL_APP
            )
        }
    }
}

/** The purchase as JSON, for the log. */
fun com.talrevex.gallery.billiap.DataWrappers.PurchaseInfo.toLogString(): String = PurchaseFormatter.format(this)
