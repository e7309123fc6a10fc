package app.adapters

import android.net.Uri

/** Told which recent edit was tapped. */
class RecyclerViewClickListener(private val onUriSelected: (Uri) -> Unit) {
    fun onClick(uri: Uri) = onUriSelected(uri)
}
