/*
 * Exercises the Room database and the repositories over it on a Robolectric device. Each test
 * covers one area: item queries, favourites, picked-item lists, copy and move bookkeeping,
 * file-operation rows, the settings and billing row, and binding faces to people. Every test body
 * runs on Dispatchers.IO inside runBlocking, because Room refuses queries on the main thread. The
 * shared database is closed through Device after each test. The helpers build rows from a path
 * alone.
 */
package com.talrevex.gallery.database.roomdao

import android.graphics.Point
import android.graphics.Rect
import app.album.ComparePath
import app.album.AlbumItem
import app.album.LoadingStatus
import app.album.source.FavouriteDataSource
import app.album.source.RoomBillingRepository
import app.album.source.RoomFileRepository
import app.album.source.RoomItemRepository
import app.album.source.SelectItemDaoSource
import app.data.room.RoomFavourite
import app.data.room.RoomFileOperation
import app.data.room.RoomItem
import app.face.model.AiPeople
import app.face.model.PeopleFilter
import app.face.model.Person
import app.gallery.MediaType
import com.talrevex.gallery.billiap.DataWrappers
import com.talrevex.gallery.moredata.morefileOperations.FileOperationType
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testutil.Device

@RunWith(RobolectricTestRunner::class)
class MainRoomDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so each access calls getInstance again and sees a new
     * instance after the database was closed.
     */
    private val db get() = MainRoomDatabase.getInstance(context)

    @After
    fun closeDatabase() = Device.closeDatabase()

    /**
     * Derives the row's fields from the path and uses one value for both time fields. For example,
     * /s/DCIM/Camera/a.jpg gives parent path /s/DCIM/Camera, parent name Camera and display name
     * a.jpg.
     */
    private fun item(path: String, type: MediaType = MediaType.IMAGE, time: Long = 0L): RoomItem {
        val parent = File(path).parentFile!!
        return RoomItem(null, path, type, time, time, parent.path, parent.name, File(path).name, 0L, null)
    }

    /**
     * Runs a suspend block on the IO dispatcher and blocks until it finishes.
     */
    private fun io(block: suspend () -> Unit) = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun itemsByFolderTypeAndBin() = io {
        val dao = db.getAiPeoplesBindDao()
        dao.insertItems(
            listOf(
                item("/s/DCIM/Camera/a.jpg", time = 2), item("/s/DCIM/Camera/b.mp4", MediaType.VIDEO, 1),
                item("/s/Pictures/c.jpg"), item("/s/Pictures/.trashed-1-d.jpg-recyclebin")
            )
        )
        fun names(items: List<app.data.room.FavouriteItem>) = items.map { it.roomItem.displayName }
        // The folder argument is a lowercase SQL LIKE pattern that still matches /s/DCIM/Camera,
        // as SQLite's LIKE ignores ASCII case. a.jpg (time 2) before b.mp4 (time 1) shows newest
        // first.
        assertEquals(listOf("a.jpg", "b.mp4"), names(dao.getItemsInFolder("%/dcim/camera", "%").first()))
        assertEquals(listOf("b.mp4"), names(dao.getItemsByType(MediaType.VIDEO, "%").first()))
        // Only the trashed row appears in the bin. getAllItems reports three of the four rows, so
        // bin rows stay out of the general listing.
        assertEquals(listOf(".trashed-1-d.jpg-recyclebin"), names(dao.getRecycleBinItems("%").first()))
        assertEquals(3, dao.getAllItems("%").first().size)
        // a second insert of a known path keeps the first row
        dao.insertItems(listOf(item("/s/Pictures/c.jpg", time = 9)))
        // dateTaken is still 0 from the first insert rather than 9 from the second.
        assertEquals(0L, dao.findByPath("/s/Pictures/c.jpg")!!.dateTaken)
        dao.deleteByPath("/s/Pictures/c.jpg")
        assertEquals(listOf("a.jpg", "b.mp4"), names(dao.getAllItems("%").first()))
        // The second argument becomes the place value that getItemsByPlace matches.
        dao.updatePath("/s/DCIM/Camera/a.jpg", "Paris")
        assertEquals(listOf("a.jpg"), names(dao.getItemsByPlace("Paris", "%").first()))
    }

    @Test
    fun favouriteIsMarkedAndGoesWithItsItem() = io {
        val items = db.getAiPeoplesBindDao()
        items.insertItems(listOf(item("/s/DCIM/a.jpg"), item("/s/DCIM/b.jpg")))
        val favourites = FavouriteDataSource(context)
        favourites.saveFavouriteFrom(AlbumItem.fromFilePath("/s/DCIM/a.jpg")!!)
        favourites.saveFavouriteFrom(AlbumItem.fromFilePath("/s/DCIM/b.jpg")!!)
        // Removing b leaves only a among the marked items.
        favourites.remove(AlbumItem.fromFilePath("/s/DCIM/b.jpg")!!)
        val marked = items.getFavouriteItems("%").first()
        assertEquals(listOf("a.jpg"), marked.map { it.roomItem.displayName })
        assertTrue(marked[0].isFavourite)
        assertFalse(items.getAllItems("%").first().single { it.roomItem.displayName == "b.jpg" }.isFavourite)
        // Deleting the item also removes it from the favourite listing.
        items.deleteByPath("/s/DCIM/a.jpg")
        assertTrue(items.getFavouriteItems("%").first().isEmpty())
    }

    @Test
    fun pickedItemsAreKeptPerList() = io {
        val source = SelectItemDaoSource(context)
        val (a, b, c) = listOf("/s/a.jpg", "/s/b.mp4", "/s/c.jpg").map { AlbumItem.fromFilePath(it)!! }
        // The boolean selects the list: a and b go to one and c to the other, and counts and loads
        // stay separate per list.
        source.saveItems(true, arrayOf(a, b))
        source.saveItems(false, arrayOf(c))
        assertEquals(2, source.countItems(true))
        assertEquals(listOf("/s/c.jpg"), source.loadItems(false).map { it.path })
        // Removing a leaves only the video b in the true list.
        source.removeItems(arrayOf(a))
        assertEquals(listOf(MediaType.VIDEO), source.loadItems(true).map { it.type })
        source.deleteAll()
        assertEquals(0, source.countItems(false))
    }

    @Test
    fun itemRowsFollowACopyAndAMove() = io {
        val items = db.getAiPeoplesBindDao()
        items.insertItems(listOf(item("/s/A/x.jpg")))
        val files = RoomFileRepository(context)
        // a copy adds the new file's row and keeps the original
        files.insertFile(ComparePath("/s/A/x.jpg", "/s/B/x.jpg"))
        // getAllItems without an argument returns the rows directly; both the original and the
        // copy are present.
        assertEquals(listOf("/s/A/x.jpg", "/s/B/x.jpg"), items.getAllItems().map { it.path }.sorted())
        // The copied row's parent name is derived from its new path.
        assertEquals("B", items.findByPath("/s/B/x.jpg")!!.parentPathName)
        // a move or rename updates the row in place, so its favourite mark stays
        db.getAiPeoplesDao().saveBind(RoomFavourite(null, items.findByPath("/s/B/x.jpg")!!.id))
        files.renameFile(ComparePath("/s/B/x.jpg", "/s/C/y.mp4"))
        // The single favourite after the rename is the same row, now carrying the new folder,
        // name, parent name and a video type that follows the .mp4 extension.
        val moved = items.getFavouriteItems("%").first().single().roomItem
        assertEquals(listOf("/s/C", "y.mp4", "C"), listOf(moved.parentPath, moved.displayName, moved.parentPathName))
        assertEquals(MediaType.VIDEO, moved.type)
    }

    @Test
    fun fileOperationRowsByUuidAndFailedState() = io {
        val repository = RoomItemRepository(context)
        val uuid = UUID.randomUUID()
        val rows = listOf("/s/a.jpg", "/s/b.jpg").map {
            // Both MOVE rows share one uuid and so form one operation; the DELETE row gets a uuid
            // of its own.
            RoomFileOperation(it, "/s/Target", FileOperationType.MOVE, uuid, LoadingStatus.LOADING)
        }
        repository.insertItems(rows)
        val other = RoomFileOperation("/s/c.jpg", null, FileOperationType.DELETE, UUID.randomUUID(), LoadingStatus.LOADING)
        repository.insertItems(listOf(other))
        // Loading by type and uuid returns just the two MOVE rows.
        val loaded = repository.loadItems(FileOperationType.MOVE, uuid)
        assertEquals(listOf("/s/a.jpg", "/s/b.jpg"), loaded.map { it.path }.sorted())
        // a failed row is kept with its new state for the fail list
        val failed = loaded[0].apply { loadingStatus = LoadingStatus.NORMAL }
        repository.updateItem(failed)
        val all = repository.loadAllItems()
        // updateItem changes the row in place: there are still three rows, one of them now NORMAL.
        assertEquals(3, all.size)
        assertEquals(LoadingStatus.NORMAL, all.single { it.path == failed.path }.loadingStatus)
    }

    @Test
    fun settingsRowExistsAndKeepsEachColumn() = io {
        val repository = RoomBillingRepository(context)
        // The row with id 1 already exists before anything is saved, with hidden items off and a
        // default folder set.
        val initial = repository.observeBillingFlow(1).first()
        assertFalse(initial.isShowHidden)
        assertEquals("/storage/emulated/0/DCIM/Camera", initial.defaultFolder)
        repository.setPremium(true)
        val purchase = DataWrappers.PurchaseInfo(1, "", true, false, "order", "{}", "pkg", 5L, "token", "sig", "lifetime_adfree", null)
        repository.saveBilling(purchase)
        val stored = repository.observeBillingFlow(1).first()
        // After setPremium(true), isShowHidden reads true, and saving a purchase must leave
        // defaultFolder unchanged.
        assertTrue(stored.isShowHidden)
        assertEquals("lifetime_adfree", stored.purchaseInfo!!.sku)
        assertEquals(initial.defaultFolder, stored.defaultFolder)
        repository.saveBilling(null)
        // Saving null clears the stored purchase.
        assertEquals(null, repository.observeBillingFlow(1).first().purchaseInfo)
    }

    @Test
    fun personIsBoundToItsFaces() = io {
        // insertItems returns the new row ids; the first is the item's id, which the face row
        // refers to.
        val roomId = db.getAiPeoplesBindDao().insertItems(listOf(item("/s/DCIM/a.jpg")))[0]
        val face = Person(0, null, roomId, PeopleFilter.PEOPLE, Rect(1, 2, 3, 4), Point(10, 10), floatArrayOf(0.5f))
        db.getFavouriteDao().insertLabels(arrayOf(face))
        val stored = db.getFavouriteDao().loadPeopleLabel(PeopleFilter.PEOPLE)
        assertEquals(1, stored.size)
        // insert creates the person, binds the stored face and returns the people id that is used
        // for the rename and the lookups.
        val peopleId = db.getSelectRoomDao().insert(AiPeople(0, "Ann"), stored[0])
        db.getSelectRoomDao().updateName("Anna", peopleId)
        val matches = db.getSelectRoomDao().getMatchFaces().first()
        assertEquals(listOf("Anna"), matches.map { it.faceName })
        assertEquals("/s/DCIM/a.jpg", matches[0].filepath)
        // getLabelById with that people id returns the bound face with its rectangle intact.
        assertEquals(Rect(1, 2, 3, 4), db.getFavouriteDao().getLabelById(peopleId).face)
    }
}
