package app.ui.activityutils

import android.view.View

/**
 * A helper class that handles visibility changes for a view
 * and notifies a callback about the updated state.
 */
internal class VisibilityListener(
    private val view: View,
    private val callback: (Boolean) -> Unit
) : (Boolean) -> Unit {

    /**
     * Invoked when visibility should be updated.
     *
     * @param granted true if access is granted, false otherwise.
     */
    override fun invoke(granted: Boolean) {
        // GONE frees the card's space once access is granted; VISIBLE keeps the request available
        // after a denial.
        view.visibility = if (granted) View.GONE else View.VISIBLE
        callback(granted)
    }
}
