/*
 * Builds a new FavouriteDataSource from the held Application each time it is invoked.
 */
package app.folder

import android.app.Application
import app.album.source.FavouriteDataSource

internal class RepositoryProvider2(private val application: Application) :
    Function0<FavouriteDataSource> {
    override operator fun invoke(): FavouriteDataSource = FavouriteDataSource(application)
}
