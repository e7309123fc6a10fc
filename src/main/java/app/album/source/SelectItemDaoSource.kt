/*
 * Saves, loads, counts, observes and deletes picked album items, with reads and saves split by the
 * isIgnored flag. Bulk saves and deletes by path are sent in batches of 100. A large selection
 * therefore becomes several DAO calls instead of one.
 */
package app.album.source

import app.album.AlbumItem
import android.content.Context
import androidx.lifecycle.LiveData
import com.talrevex.gallery.database.roomdao.MainRoomDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mapper.SelectItemMapper
import app.data.room.SelectRoomItem

class SelectItemDaoSource(val context: Context) {

    private val daoLazy = lazy {
        MainRoomDatabase.getInstance(context).getSettingDao()
    }

    private fun getDao() = daoLazy.value

    suspend fun removeItems(array: Array<out AlbumItem>) {
        val paths = array.map {
            it.getPath()
        }
        // For example, 250 paths give three calls, with 100, 100 and 50 paths.
        paths.chunked(100).forEach {
            getDao().deleteByPaths(*it.toTypedArray())
        }
    }

    suspend fun deleteAll() {
        getDao().clearAll()
    }

    fun deletePickPhotos() {
        // Returns before the delete runs, on a new IO scope tied to no lifecycle, so callers
        // cannot await the delete or see it fail.
        CoroutineScope(Dispatchers.IO).launch {
            getDao().clearPickPhotos(booleanValue = true)
        }
    }

    suspend fun loadItems(isIgnored: Boolean): List<SelectRoomItem> {
        return getDao().loadPickItems(isIgnored)
    }

    suspend fun countItems(isIgnored: Boolean): Int {
        return getDao().countPickItems(isIgnored)
    }

    fun observeItems(isIgnored: Boolean): LiveData<List<SelectRoomItem>> {
        return getDao().observePickItems(isIgnored)
    }

    suspend fun saveItems(isIgnored: Boolean, items: Array<out AlbumItem>) {
        // Uses the same batches of 100 as removeItems, and maps each item with the given isIgnored
        // flag.
        items.toList().chunked(100).forEach {
            val selectItems = it.map { item ->
                SelectItemMapper.toSelectRoomItem(item, isIgnored)
            }
            val array = selectItems.toTypedArray()
            getDao().insertAll(*array)
        }
    }
}
