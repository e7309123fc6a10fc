/*
 * Adds and removes favourite bindings for an album item. It first looks up the item's stored row
 * by its path, then uses that row's id. Saving and removing both stop silently when no row matches
 * the path or the row's id is null. Both DAOs come from MainRoomDatabase and are created lazily,
 * on first use.
 */
package app.album.source

import app.album.AlbumItem
import android.content.Context
import com.talrevex.gallery.database.roomdao.MainRoomDatabase
import app.data.room.RoomFavourite
import app.data.room.RoomItem

class FavouriteDataSource(context: Context) {
    private val favouriteDaoLazy = lazy {
        MainRoomDatabase.getInstance(context).getAiPeoplesDao()
    }

    private val settingDaoLazy = lazy {
        MainRoomDatabase.getInstance(context).getAiPeoplesBindDao()
    }

    private fun getFavouriteDao() = favouriteDaoLazy.value
    private fun getSettingDao() = settingDaoLazy.value

    private suspend fun deleteById(id: Long) {
        getFavouriteDao().removeBindsOfPeople(id)
    }

    private suspend fun findFavouriteInfo(item: AlbumItem): RoomItem? {
        return getSettingDao().findByPath(item.getPath())
    }

    private suspend fun saveFavourite(item: AlbumItem) {
        val favouriteInfo = findFavouriteInfo(item) ?: return
        val peopleId = favouriteInfo.id ?: return
        // A new bind is saved for the looked-up id each time, so calling this twice for the same
        // item goes through saveBind twice.
        getFavouriteDao().saveBind(RoomFavourite(null, peopleId))
    }

    suspend fun saveFavouriteFrom(item: AlbumItem) {
        saveFavourite(item)
    }

    suspend fun remove(item: AlbumItem) {
        val info = findFavouriteInfo(item) ?: return
        val id = info.id ?: return
        // Removes every bind stored under the looked-up id, not only one tied to this path.
        deleteById(id)
    }
}
