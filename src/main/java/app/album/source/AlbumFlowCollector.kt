/*
 * Handles each fresh album value: it saves the value to the cache in the background, cancels the
 * scope used for cache loading, then emits the value to the LiveData.
 */
package app.album.source

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal suspend fun collectAlbum(
    source: AlbumDataSource,
    key: String,
    scope: CoroutineScope,
    collector: LiveDataScope<AlbumWithOther>,
    album: AlbumWithOther
) {
    // A separate IO scope runs the cache write, so the emit below does not wait for it.
    CoroutineScope(Dispatchers.IO).launch {
        saveAlbumCache(source, key, album)
    }

    // Cancelling first stops a cached or placeholder load still running in that scope; later calls
    // on the already cancelled scope do nothing.
    scope.cancel()
    collector.emit(album)
}
