/*
 * Keeps the local Room media table in step with one MediaStore entry given as the "MEDIA_URI"
 * input. doWork turns the URI into a file path and a numeric id. If the file exists, it updates
 * the record stored under that id or inserts a new one. If the file is missing or the path can't
 * be resolved, it deletes that record. buildWorkRequest packs the URI into the input data.
 */
package com.talrevex.gallery.moredata.morefileOperations

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import app.album.source.AlbumDataSource
import app.album.source.RoomFileRepository
import app.data.room.RoomItem
import app.gallery.OverlayDrawables
import app.media.scan2.MediaStoreLoader
import app.ui.activityutils.PathUtils
import java.io.File

class PGWatcherWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {

    /**
     * Built only on first use, so runs that fail before the sync step never create them.
     */
    private val daoLazy = lazy { AlbumDataSource(applicationContext) }
    private val pathDaoLazy = lazy { RoomFileRepository(applicationContext) }

    private val dao: AlbumDataSource by daoLazy
    private val pathDao: RoomFileRepository by pathDaoLazy

    override suspend fun doWork(): Result {
        return try {
            val media = inputData.getString("MEDIA_URI") ?: return Result.failure()
            val media1 = Uri.parse(media)
            // The URI's numeric last segment is both the lookup key and the stored media id; a
            // non-numeric segment throws into the outer catch, giving failure.
            val mid = ContentUris.parseId(media1)

            // A null path ends as failure, but an exception yields an empty, invalid path, sending
            // the run to the deletion branch.
            val data = try {
                val tempPath = MediaStoreLoader.companion.getPathFromUri(applicationContext, media1) ?: return Result.failure()
                val isValid = File(tempPath).exists()
                Pair(tempPath, isValid)
            } catch (e:Exception){
                Pair("",  false)
            }
            val path = data.first
            val isValid = data.second

            try {
                if (isValid) {
                    val parent = OverlayDrawables.getParentPath(path)
                    val type = PathUtils.getMediaType(path)
                    val lm = File(path).lastModified()
                    val parentName = File(parent).name
                    val name = File(path).name
                    // id, path, type, date, media id, parent path, parent name, display name, custom
                    // time, locality
                    val newItem = RoomItem(null, path, type, lm, mid, parent, parentName, name, 0L, null)
                    // Matching is by media id, so a file that moved under the same id has the
                    // record at its old path rewritten with the new one.
                    val folderExists = dao.getItemById(mid)
                    if(folderExists != null){
                        Log.println(Log.ASSERT, "CO-UpdateFilePath", folderExists.path)
                        pathDao.updateItem(folderExists.path, newItem)
                    } else {
                        Log.println(Log.ASSERT, "CO-newFilePath", newItem.path)
                        dao.insertItems(listOf(newItem))
                    }
                } else {
                    val folderExists = dao.getItemById(mid)
                    if(folderExists != null){
                        Log.println(Log.ASSERT, "CO-deleteItem", folderExists.path)
                        pathDao.deleteFile(folderExists.path)
                    }
                }
            } catch (e1: Exception) {
                Log.println(Log.ASSERT, "CO-Error1", e1.toString())
            }

            Result.success()
        } catch (e: Exception) {
            Log.println(Log.ASSERT, "CO-Error2", e.toString())
            Result.failure()
        }
    }

    companion object {
        /**
         * The URI is the tag, letting callers find or cancel work per entry; the constraints are
         * empty.
         */
        fun buildWorkRequest(uri: String): OneTimeWorkRequest {
            return OneTimeWorkRequestBuilder<PGWatcherWorker>()
                .addTag(uri)
                .setConstraints(
                    Constraints.Builder()
                        .build()
                )
                .setInputData(
                    Data.Builder()
                        .putString("MEDIA_URI", uri)
                        .build()
                )
                .build()
        }
    }
}
