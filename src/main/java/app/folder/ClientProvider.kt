/*
 * Builds a new AlbumDataSource from the held Application each time it is invoked.
 */
package app.folder

import android.app.Application
import app.album.source.AlbumDataSource

internal class ClientProvider(private val application: Application) :
    Function0<AlbumDataSource> {
    override operator fun invoke(): AlbumDataSource = AlbumDataSource(application)
}
