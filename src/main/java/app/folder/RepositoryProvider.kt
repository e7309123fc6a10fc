/*
 * A factory function that builds a new SelectItemDaoSource from the application on every call.
 */
package app.folder

import android.app.Application
import app.album.source.SelectItemDaoSource

class RepositoryProvider(private val application: Application) : () -> SelectItemDaoSource {

    override operator fun invoke(): SelectItemDaoSource {
        return SelectItemDaoSource(application)
    }

}
