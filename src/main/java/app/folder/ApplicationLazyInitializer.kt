/*
 * Builds a new RoomItemRepository from the held Application each time this function is invoked.
 */
package app.folder

import android.app.Application
import app.album.source.RoomItemRepository

internal class ApplicationLazyInitializer(private val application: Application) : () -> RoomItemRepository {
    override fun invoke(): RoomItemRepository {
        return RoomItemRepository(application)
    }
}
