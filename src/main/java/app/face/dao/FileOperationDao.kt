/*
 * Declares the reads and writes of queued file operations: suspend inserts, updates, deletes and
 * one-shot loads, a blocking delete by path, and LiveData views of the whole queue and of its
 * size.
 */
package app.face.dao

import androidx.lifecycle.LiveData
import app.data.room.RoomFileOperation
import com.talrevex.gallery.moredata.morefileOperations.FileOperationType
import java.util.UUID

/** The queued file operations of tableFileOperation. Implemented by [FileOperationDaoImpl]. */
interface FileOperationDao {
    suspend fun insert(operations: List<RoomFileOperation>): List<Long>

    suspend fun update(operation: RoomFileOperation)

    suspend fun delete(list: List<RoomFileOperation>)

    /**
     * Not a suspend function, so it runs on the caller's thread.
     */
    fun deleteByPath(path: String)

    suspend fun getAllItems(): List<RoomFileOperation>

    suspend fun getItems(fileOperations: FileOperationType, uuid: UUID): List<RoomFileOperation>

    fun observeAll(): LiveData<List<RoomFileOperation>>

    fun observeCount(): LiveData<Long>
}
