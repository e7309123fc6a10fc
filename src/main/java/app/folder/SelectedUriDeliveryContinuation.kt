/*
 * Calls back only with a non-empty Uri list; an empty list is silently dropped.
 */
package app.folder

import android.net.Uri

internal fun selectedUriDeliveryContinuation(
    uris: ArrayList<Uri>,
    callback: Function1<ArrayList<Uri>, Unit>
) {
    if (uris.isNotEmpty()) {
        callback(uris)
    }
}
