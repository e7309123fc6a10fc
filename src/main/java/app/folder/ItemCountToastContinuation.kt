/*
 * Passes a positive item count to the callback; otherwise shows a short selection_required toast
 * using the view model's application.
 */
package app.folder

import android.widget.Toast
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R

internal fun itemCountToastContinuation(
    count: Int,
    callback: Function1<Int, Unit>,
    viewModel: PhotoViewModel
) {
    // Zero or negative counts never reach the callback.
    if (count > 0) {
        callback(count)
    } else {
        val application = viewModel.peekApplication()
        Toast.makeText(
            application,
            application.getString(R.string.selection_required),
            Toast.LENGTH_SHORT
        ).show()
    }
}
