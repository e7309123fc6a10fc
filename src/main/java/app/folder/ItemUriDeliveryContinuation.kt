/*
 * Hands the resolved Uri straight to the callback, with no checks.
 */
package app.folder

import android.net.Uri

internal fun itemUriDeliveryContinuation(
    uri: Uri,
    callback: Function1<Uri, Unit>
) {
    callback(uri)
}
