/*
 * Passes a non-empty path list to the callback; an empty list instead shows a short
 * selection_required toast using the view model's application.
 */
package app.folder

import android.widget.Toast
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R

internal fun selectedPathDeliveryContinuation(
    paths: ArrayList<String>,
    callback: Function1<ArrayList<String>, Unit>,
    viewModel: PhotoViewModel
) {
    if (paths.isNotEmpty()) {
        callback(paths)
    } else {
        val application = viewModel.peekApplication()
        Toast.makeText(
            application,
            application.getString(R.string.selection_required),
            Toast.LENGTH_SHORT
        ).show()
    }
}
