package app.face.dao

import androidx.lifecycle.LiveData
import app.data.room.SelectRoomItem
import kotlinx.coroutines.flow.Flow

/**
 * The picked items of selectRoomTableItems2; pickPhotos tells the two kept lists apart.
 * Implemented by [dao.FolderDaoImpl].
 */
interface FolderDao {
    suspend fun insertAll(vararg items: SelectRoomItem)

    suspend fun deleteByPaths(vararg paths: String)

    suspend fun clearAll()

    suspend fun clearPickPhotos(booleanValue: Boolean)

    suspend fun loadPickItems(pickPhotos: Boolean): List<SelectRoomItem>

    suspend fun countPickItems(pickPhotos: Boolean): Int

    fun observePickItems(pickPhotos: Boolean): LiveData<List<SelectRoomItem>>

    /** The paths of the picked items of one list. */
    fun observeSelection(pickPhotos: Boolean): Flow<List<String>>
}
