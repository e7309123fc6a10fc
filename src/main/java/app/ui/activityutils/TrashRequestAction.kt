package app.ui.activityutils

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.IntentSenderRequest
import com.talrevex.gallery.mainui.BaseActivity

/**
 * Requests move‑to‑trash (soft delete) for the given URIs using MediaStore.createTrashRequest.
 *
 * The system confirmation result is passed to [ClipResultLogger].
 */
internal fun requestTrash(resolver: ContentResolver, uris: ArrayList<Uri>, baseActivity: BaseActivity) {
    // Passing true asks to move the items into trash; the user confirms in a system dialog, and
    // this call needs API 30 or later.
    val pendingIntent = MediaStore.createTrashRequest(resolver, uris, true)
    val intentSender = IntentSenderRequest.Builder(pendingIntent.intentSender).build()
    baseActivity.launchPermissionRequest(intentSender, ClipResultLogger())
}
