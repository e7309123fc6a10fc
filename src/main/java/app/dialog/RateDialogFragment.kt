/*
 * Shows an alert dialog that asks the user to rate the app. Its positive button opens the app's
 * store listing, and its negative button only dismisses the dialog.
 */
package app.dialog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R

/** Asks the user to rate the app; Rate opens the app's page in the store. */
class RateDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.rate_title)
            .setMessage(R.string.rate_message)
            .setPositiveButton(R.string.rate) { _, _ -> openStorePage() }
            .setNegativeButton(R.string.later, null)
            .create()

    private fun openStorePage() {
        val packageName = requireContext().packageName
        try {
            // The store app's own scheme is tried first. If no installed activity handles it,
            // startActivity throws ActivityNotFoundException, and the same listing opens as a web
            // page instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }
}
