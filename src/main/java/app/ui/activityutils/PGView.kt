/*
 * Supplies View helpers for inset padding, debounced clicks, user-only switch changes and a
 * storage-access request card. For the STORAGE_MANAGER permission, bindPermissionRequest hides the
 * card once all-files access is granted. Otherwise, given paths, it sends files lying directly in
 * the external storage root or in Downloads to a MediaStore trash request, then groups the other
 * paths by folder and opens a document tree picker for each folder in turn. With no paths it shows
 * a button that requests all-files access. The debounce timestamp lastClickTime is one top-level
 * value that every view using setOnSingleClickListener shares.
 */
package app.ui.activityutils

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Parcelable
import android.os.SystemClock
import android.os.storage.StorageManager
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.callbacks.ResultCallback
import app.gallery.FileTypes
import app.gallery.StorageUtils
import app.settings.PermissionType
import com.talrevex.gallery.mainui.BaseActivity
import androidx.documentfile.provider.DocumentFile
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * View extensions.
 *
 * Provides helper functions to configure window insets, handle single-click listeners,
 * synchronize switch state changes, and bind UI elements for permission requests.
 */
fun View.applyInsetPadding(
    applyLeft: Boolean = false,
    applyTop: Boolean = false,
    applyRight: Boolean = false,
    applyBottom: Boolean = false,
    typeMask: Int = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout(),
    keepLeft: Boolean = true,
    keepTop: Boolean = true,
    keepRight: Boolean = true,
    keepBottom: Boolean = true
) {
    // Padding is read once here, so each inset dispatch adds to the same base instead of stacking.
    // A false keep flag starts that side from 0. Example: paddingTop 16, applyTop true and a 48
    // status bar inset give a top padding of 64 on every dispatch.
    val initialLeft = if (keepLeft) paddingLeft else 0
    val initialTop = if (keepTop) paddingTop else 0
    val initialRight = if (keepRight) paddingRight else 0
    val initialBottom = if (keepBottom) paddingBottom else 0

    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val systemInsets = insets.getInsetsIgnoringVisibility(typeMask)

        view.setPadding(
            initialLeft + if (applyLeft) systemInsets.left else 0,
            initialTop + if (applyTop) systemInsets.top else 0,
            initialRight + if (applyRight) systemInsets.right else 0,
            initialBottom + if (applyBottom) systemInsets.bottom else 0,
        )
        // The insets are returned unconsumed, so child views still receive them.
        insets
    }
}

/**
 * Sets up access request card inside a layout — requires valid layout IDs.
 * Used for triggering SAF (Storage Access Framework) permission flow.
 */
fun View.bindPermissionRequest(
    baseActivity: BaseActivity,
    ourPermission: PermissionType,
    files: Array<String>,
    callBack: (requested: Boolean) -> Unit
) {
    // This view must contain both IDs.
    val txtRequest = findViewById<TextView>(R.id.txtRequest)
    val btnRequest = findViewById<Button>(R.id.btnForRequest)

    // Only STORAGE_MANAGER is handled; any other type changes nothing and never calls callBack.
    when (ourPermission) {
        PermissionType.STORAGE_MANAGER -> {
            val isGranted = StorageUtils.hasAllFilesAccess()
            if(isGranted) {
                visibility = View.GONE
                btnRequest.setOnClickListener(null)
                callBack(true)
            } else {
                val externalStorage = Environment.getExternalStorageDirectory()
                //files provided
                if(files.isNotEmpty()) {
                    // Splits the paths by a Boolean key using File path equality: true when the
                    // file sits directly in the external storage root or directly in public
                    // Downloads. Example: with root /storage/emulated/0,
                    // "/storage/emulated/0/Download/a.jpg" maps to true and
                    // "/storage/emulated/0/DCIM/b.jpg" maps to false.
                    val ascRef = files.groupBy {
                        val file = File(it)
                        File(
                            externalStorage,
                            file.name
                        ) == file || File(
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                            file.name
                        ) == file
                    }
                    // Matched files go to the trash request first, and unmatched folders are
                    // handled from its onDone. When there are no matched files, unmatched folders
                    // are handled at once.
                    ascRef[true]?.let {
                        launchTrashRequest(baseActivity, *it.toTypedArray()){
                            processUnmatchedFiles(ascRef, baseActivity, callBack, externalStorage)
                        }
                    } ?: run {
                        processUnmatchedFiles(ascRef, baseActivity, callBack, externalStorage)
                    }
                    // Runs right after the work above starts, before the trash dialog or any
                    // picker returns.
                    callBack(false)
                } else {
                    // With no paths, the card is shown and its button starts the all-files access
                    // request.
                    this.visibility = View.VISIBLE
                    txtRequest.setText(R.string.request_access_for_storage_manager)
                    btnRequest.setText(R.string.request_access)
                    btnRequest.setOnClickListener { clicked ->
                        onRequestClicked(baseActivity, this, callBack, clicked)
                    }
                    callBack(false)
                }
            }
        }
        else -> {}
    }
}

/**
 * Opens the document tree picker of the volume holding [askFile], starting at its folder,
 * and continues with [nextCollector] once the picker returns.
 */
private fun openStorageAccess(
    activity: BaseActivity,
    callback: (Boolean) -> Unit,
    externalStorage: File,
    askFile: File,
    nextCollector: NextCollector
) {
    // If the file is on no known volume, or the volume gives no tree intent, the chain yields null
    // and callback(false) runs.
    val storageManager = activity.getSystemService(Context.STORAGE_SERVICE) as StorageManager
    storageManager.getStorageVolume(askFile)?.let { volume ->
        volume.createOpenDocumentTreeIntent()?.let { intent ->
            val uri = if(StorageUtils.isTiramisuOrLater()) {
                // The typed getParcelableExtra is used on API 33 and later; older releases use the
                // untyped call plus a cast.
                intent.getParcelableExtra("android.provider.extra.INITIAL_URI", Uri::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("android.provider.extra.INITIAL_URI") as? Uri
            }
            // Turns the volume's root URI into document form and appends askFile's path relative
            // to external storage, so the picker opens at that folder. Example:
            // /storage/emulated/0/DCIM/Camera becomes "DCIM/Camera", which Uri.encode turns into
            // "DCIM%2FCamera".
            val sanitizedUriString = uri?.toString()?.replace("/root/", "/document/")
            intent.putExtra(
                "android.provider.extra.INITIAL_URI",
                (sanitizedUriString + "%3A" + Uri.encode(
                    askFile.absolutePath.removePrefix(externalStorage.path).removePrefix("/")
                )).toUri()
            )
            // Asks the picker to show advanced storage locations and requests read, write, prefix
            // and persistable grants.
            intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            activity.launchForResult(intent, object: ResultCallback {
                override fun onResult(result: ActivityResult) {
                    if(result.resultCode == Activity.RESULT_OK) {

                        // Takes a persistable read/write grant on the chosen tree so access
                        // survives process restarts, then logs the tree's listing.
                        result.data?.data?.let { treeUri ->
                            activity.contentResolver.takePersistableUriPermission(
                                treeUri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            )
                            Log.println(
                                Log.ASSERT,
                                "DocMain",
                                DocumentFile.fromTreeUri(activity, treeUri)?.listFiles().contentToString()
                            )
                        }
                    }
                    // Called whether the user picked a folder or cancelled, so the sequence moves
                    // on to the next folder.
                    nextCollector.next()
                }
            })
        }
    }?:callback(false)
}

/**
 * Opens a document tree picker, one at a time, for each distinct folder holding a path that was
 * not sent to the trash request.
 */
private fun processUnmatchedFiles(
    ascRef: Map<Boolean, List<String>>,
    activity: BaseActivity,
    callback: (Boolean) -> Unit,
    externalStorage: File
) {
    ascRef[false]?.let { unmatchedFiles ->
        val unmatchedParent = unmatchedFiles.groupBy {
            File(it).let {
                if (it.isDirectory) it else it.parentFile
            }
        }
        // groupBy keeps first-seen order, so reversing visits the folders from the last one seen
        // to the first.
        unmatchedParent.keys.toList().reversed().forEachInSequence (
            handler = { path, nextCollector ->
            if(path != null)
                openStorageAccess(activity, callback, externalStorage, path, nextCollector)
        }) {}
    }
}

/**
 * Looks up each path's MediaStore ID off the main thread and builds image or video content URIs
 * for the trash request.
 */
private fun launchTrashRequest(activity: BaseActivity, vararg refList: String, onDone: () -> Unit) {
    CoroutineScope(Dispatchers.IO).launch {
        val resolver = activity.contentResolver
        val uriList = ArrayList<Uri>()

        refList.forEach { path ->
            resolver.query(
                MediaStore.Files.getContentUri(StorageUtils.getVolumeName()),
                arrayOf(MediaStore.Files.FileColumns._ID),
                "${MediaStore.MediaColumns.DATA} =? ",
                arrayOf(path),
                null
            )?.let {
                // A missing row or a null ID gives null. The cursor is closed before the URI is
                // built.
                val fileId = if (!it.moveToFirst() || it.isNull(0)) null else it.getLong(0)
                it.close()
                val uri = fileId?.let {
                    // Only image and video paths produce a URI; other paths are dropped.
                    if (FileTypes.isImagePath(path))
                        ContentUris.withAppendedId(
                            MediaStore.Images.Media.getContentUri(StorageUtils.getVolumeName()),
                            fileId
                        )
                    else if (FileTypes.isVideoPath(path))
                        ContentUris.withAppendedId(
                            MediaStore.Video.Media.getContentUri(StorageUtils.getVolumeName()),
                            fileId
                        ) else null
                }
                uri?.let { uriList.add(uri) }
            }
        }

        if (uriList.isNotEmpty()) {
            // The trash request is launched on the main thread. onDone follows at once, without
            // waiting for the user's answer, which reaches ClipResultLogger.
            withContext(Dispatchers.Main) {
                requestTrash(
                    resolver,
                    uriList,
                    activity
                )
                onDone()
            }
        } else {
            // When no path produced a URI, onDone runs on the IO thread.
            onDone()
        }
    }
}

/**
 * Handles "Request Access" button click for Storage Manager permission.
 * Triggers permission request through BaseActivity.
 */
private fun onRequestClicked(
    baseActivity: BaseActivity,
    requestWrapper: View,
    callBack: (Boolean) -> Unit,
    view: View
) {
    // VisibilityListener hides the card when access is granted, shows it otherwise, then forwards
    // the result to callBack.
    baseActivity.requestAllFilesAccess(VisibilityListener(requestWrapper, callBack))
}

/** Internal timestamp used for rate-limiting click events. */
private var lastClickTime = 0L

/**
 * Sets a single-click listener with debounce filtering.
 *
 * This helps prevent multiple rapid clicks from triggering logic repeatedly.
 *
 * @param intervalMillis Minimum time in milliseconds between allowed clicks (default = 600ms).
 * @param action Lambda to execute on valid click.
 */
fun View.setOnSingleClickListener(intervalMillis: Long = 600L, action: (v: View) -> Unit) {
    // The stamp is taken after action returns, and it is shared by every view using this listener.
    // Example: with the stamp at 1000 and an interval of 600, a click at 1500 (difference 500) is
    // ignored and a click at 1650 runs.
    setOnClickListener { v ->
        val currentTime = SystemClock.elapsedRealtime()
        if ((currentTime - lastClickTime) < intervalMillis) return@setOnClickListener
        action(v)
        lastClickTime = SystemClock.elapsedRealtime()
    }
}

/**
 * Sets a listener that triggers only when a [CompoundButton] is checked/unchecked
 * while it is pressed by the user, not by programmatic changes.
 *
 * @param callback Lambda to invoke when user toggles the switch.
 */
fun CompoundButton.setOnCheckedChangeWithCallback(callback: (Boolean) -> Unit) {
    // isPressed is true only during a user touch, so checked changes made from code do not reach
    // callback.
    setOnCheckedChangeListener { btn, isChecked -> if (btn.isPressed) callback(isChecked) }
}
