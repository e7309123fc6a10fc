/*
 * Runs the file workers through WorkManager on files under a test storage root, then checks both
 * the disk and the Room rows. Most tests create files with file(), scan them in with a full media
 * scan, and then call operate. operate builds one work request for the operation type, inserts one
 * RoomFileOperation row per file, tied to that request's id in LOADING state, and runs the
 * request. The tests cover copy, move, the recycle bin and restore, protected lock and unlock,
 * deletion, failed operations kept with an error code, rename and new folders.
 */
package com.talrevex.gallery.moredata.morefileOperations

import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf
import app.album.LoadingStatus
import app.album.source.RoomItemRepository
import app.data.room.ErrorCode
import app.data.room.RoomFileOperation
import com.talrevex.gallery.database.roomdao.MainRoomDatabase
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testutil.Device

@RunWith(RobolectricTestRunner::class)
class PGFileOperationTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var root: File
    /**
     * A getter, so each use asks for the database instance again.
     */
    private val items get() = MainRoomDatabase.getInstance(context).getAiPeoplesBindDao()

    @Before
    fun setUp() {
        root = Device.storage(context)
        Device.workManager(context)
    }

    @After
    fun tearDown() = Device.closeDatabase()

    /**
     * Creates the parent folders and writes three bytes, so each test file is a small non-empty
     * file at root/path.
     */
    private fun file(path: String) = File(root, path).apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }

    /** Queues the paths as rows of one operation, as the screens do, and runs it. */
    private fun operate(type: FileOperationType, target: String?, vararg files: File) {
        val request: OneTimeWorkRequest = PGFileOperation.createWorkRequest(type)
        runBlocking {
            // Rows go in before the request runs and carry its id, binding each file to that
            // operation.
            RoomItemRepository(context).insertItems(
                files.map { RoomFileOperation(it.path, target, type, request.id, LoadingStatus.LOADING) }
            )
        }
        Device.run(context, request)
    }

    /**
     * Sorted so comparisons don't depend on the order rows come back in.
     */
    private fun storedPaths() = runBlocking { items.getAllItems().map { it.path }.sorted() }

    @Test
    fun copyAndMoveToAnotherFolder() {
        val a = file("A/a.jpg")
        val b = file("A/b.jpg")
        Device.run(context, PGMediaWorker.fullScanRequest())

        operate(FileOperationType.COPY, File(root, "B").path, a)
        assertTrue(a.exists() && File(root, "B/a.jpg").exists())
        operate(FileOperationType.MOVE, File(root, "C").path, b)
        assertFalse(b.exists())
        assertTrue(File(root, "C/b.jpg").exists())
        // Three rows remain: the copy keeps the source row and adds one, and the moved file's row
        // holds its new path.
        assertEquals(listOf("A/a.jpg", "B/a.jpg", "C/b.jpg").map { File(root, it).path }, storedPaths())
    }

    @Test
    fun recycleBinAndBack() {
        val a = file("A/a.jpg")
        Device.run(context, PGMediaWorker.fullScanRequest())
        operate(FileOperationType.MOVE_TO_RECYCLE_BIN, null, a)
        // A holds exactly one file after recycling, the renamed original, recognised by its
        // .trashed- prefix and -a.jpg-recyclebin suffix.
        val recycled = File(root, "A").listFiles()!!.single()
        assertTrue(recycled.name.startsWith(".trashed-") && recycled.name.endsWith("-a.jpg-recyclebin"))
        // the item leaves the albums and shows in the bin
        assertTrue(runBlocking { items.getAllItems("%").first() }.isEmpty())
        assertEquals(listOf(recycled.path), runBlocking { items.getRecycleBinItems("%").first().map { it.roomItem.path } })

        operate(FileOperationType.RESTORE_FROM_RECYCLE_BIN, null, recycled)
        assertTrue(a.exists())
        assertFalse(recycled.exists())
        assertEquals(listOf(a.path), runBlocking { items.getAllItems("%").first().map { it.roomItem.path } })
    }

    @Test
    fun lockToPrivateAndUnlock() {
        val a = file("A/a.jpg")
        Device.run(context, PGMediaWorker.fullScanRequest())
        operate(FileOperationType.MOVE_FOR_PROTECTED, null, a)
        // Locking renames the file in place by appending -protected to its path.
        val locked = File(a.path + "-protected")
        assertTrue(locked.exists())
        assertEquals(listOf(locked.path), runBlocking { items.getPrivateItems("%").first().map { it.roomItem.path } })
        assertTrue(runBlocking { items.getAllItems("%").first() }.isEmpty())
        operate(FileOperationType.RESTORE_FROM_PROTECTED, null, locked)
        assertTrue(a.exists() && !locked.exists())
    }

    @Test
    fun deleteForeverRemovesFileAndRow() {
        val a = file("A/a.jpg")
        Device.run(context, PGMediaWorker.fullScanRequest())
        operate(FileOperationType.DELETE, null, a)
        assertFalse(a.exists())
        assertTrue(storedPaths().isEmpty())
    }

    @Test
    fun failedOperationStaysInTheFailList() {
        // This name already has the recycle-bin form, and no scan runs, so the operation row is
        // the only row read back.
        val inBin = file("A/.trashed-1-a.jpg-recyclebin")
        operate(FileOperationType.MOVE_TO_RECYCLE_BIN, null, inBin)
        val failed = runBlocking { RoomItemRepository(context).loadAllItems() }.single()
        // The row goes back to NORMAL instead of being removed, and its last error records that
        // the file was in the bin already.
        assertEquals(LoadingStatus.NORMAL, failed.loadingStatus)
        assertEquals(ErrorCode.ALREADY_IN_RECYCLEBIN, failed.result!!.errors.last().errorCode)

        // a copy onto a name the target folder already holds copies nothing, and is listed too
        val a = file("A/a.jpg")
        // B already holds a.jpg, so the copy collides with it.
        file("B/a.jpg")
        operate(FileOperationType.COPY, File(root, "B").path, a)
        // Two rows remain, so the copy's row is picked by path; its last error is CATCH.
        val copy = runBlocking { RoomItemRepository(context).loadAllItems() }.single { it.path == a.path }
        assertEquals(ErrorCode.CATCH, copy.result!!.errors.last().errorCode)
    }

    @Test
    fun renameKeepsTheExtensionAndTheRow() {
        val a = file("A/a.jpg")
        Device.run(context, PGMediaWorker.fullScanRequest())
        // Rename is built by hand, with FILE as the path and NEW_FILE_NAME given without an
        // extension; beach becomes beach.jpg.
        val rename = OneTimeWorkRequest.Builder(Rename::class.java)
            .setInputData(workDataOf("FILE" to a.path, "NEW_FILE_NAME" to "beach")).build()
        Device.run(context, rename)
        assertTrue(File(root, "A/beach.jpg").exists() && !a.exists())
        // The stored row follows the new name rather than being duplicated.
        assertEquals(listOf(File(root, "A/beach.jpg").path), storedPaths())
    }

    @Test
    fun newFolderIsCreated() {
        val folder = File(root, "Trips/2024")
        // PGNewDirectory gets the folder path as FILE, and the assertion needs both Trips and 2024
        // created, as neither exists beforehand.
        Device.run(context, OneTimeWorkRequest.Builder(PGNewDirectory::class.java).setInputData(workDataOf("FILE" to folder.path)).build())
        assertTrue(folder.isDirectory)
    }
}
