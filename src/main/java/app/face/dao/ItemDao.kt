package app.face.dao

import app.data.room.FavouriteItem
import app.data.room.GroupItem
import app.data.room.RoomItem
import app.gallery.MediaType
import kotlinx.coroutines.flow.Flow

/**
 * The media items of tableItems2. A private item's path carries "-protected" and a recycled
 * one's "-recyclebin"; the album views keep them apart. Each label is a LIKE pattern on the
 * display name. Implemented by [ItemDaoImpl].
 */
interface ItemDao {
    fun insert(item: RoomItem)

    fun saveItem(item: RoomItem)

    fun deleteByPath(path: String)

    fun update(
        oldPath: String,
        newPath: String,
        type: MediaType,
        dateTaken: Long,
        idColumn: Long,
        parentPath: String,
        parentPathName: String,
        displayName: String
    )

    suspend fun insertItems(items: List<RoomItem>): List<Long>

    /** Sets the locality (the place name) of the item at [path]. */
    suspend fun updatePath(path: String, locality: String?)

    /** Looks an item up by its MediaStore id. */
    suspend fun getItemById(id: Long): RoomItem?

    suspend fun findByPath(path: String): RoomItem?

    /** The ids of the items that the face pass has not bound yet: a later run binds only new items. */
    suspend fun getAllItemIds(): List<Long>

    suspend fun getItemsByParentPath(parentPath: String): List<RoomItem>

    suspend fun getAllItems(): List<RoomItem>

    fun getAllItems(label: String): Flow<List<FavouriteItem>>

    fun getItemsByType(type: MediaType, label: String): Flow<List<FavouriteItem>>

    fun getFavouriteItems(label: String): Flow<List<FavouriteItem>>

    fun getPrivateItems(label: String): Flow<List<FavouriteItem>>

    fun getRecycleBinItems(label: String): Flow<List<FavouriteItem>>

    fun getItemsByPerson(personId: Long, label: String): Flow<List<FavouriteItem>>

    fun getItemsByPlace(place: String, label: String): Flow<List<FavouriteItem>>

    /** [parentPattern] is a LIKE pattern on the lowercased parent path. */
    fun getItemsInFolder(parentPattern: String, label: String): Flow<List<FavouriteItem>>

    /** Each folder's newest item of the given types, with the folder's count of them. */
    fun getAlbumsOf(vararg types: MediaType): Flow<List<GroupItem>>

    /** The newest item of [type] with the count of that type: the Videos album. */
    fun countOf(type: MediaType): Flow<GroupItem?>

    /** The newest favourite with the count of favourites: the Favourite album. */
    fun getAll(): Flow<GroupItem?>

    /** The newest item with the count of all items: the All Medias album. */
    fun countAll(): Flow<GroupItem?>

    /** The newest recycled item with the count of recycled items: the Recycle bin album. */
    fun countRecycled(): Flow<GroupItem?>

    /** Each place's newest item, with the place's count of items. */
    fun getGroups(): Flow<List<GroupItem>>

    /** The items of a status folder. */
    fun getStatusItems(path: String): Flow<List<RoomItem>>
}
