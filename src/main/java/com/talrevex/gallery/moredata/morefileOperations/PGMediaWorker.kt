/*
 * Runs a background media sync through WorkManager. The companion builds one-time requests whose
 * input data picks a mode with the "argScan" integer, and doWork reads it back to choose one of
 * three scans: the whole library, one given folder, or the defaultFolder stored in billing record
 * 1. Each scan wraps a callback-based scanner in suspendCoroutine. Every batch the scanner reports
 * is reconciled with the Room table by path: rows whose paths were not found are deleted, and new
 * paths are inserted. The work succeeds as soon as the first batch has been handled, and fails if
 * the scanner finishes without any batch handler reaching its resume.
 */
package com.talrevex.gallery.moredata.morefileOperations

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import app.album.FolderItem
import app.album.source.RoomBillingRepository
import app.album.source.RoomFileRepository
import app.data.room.RoomItem
import app.face.dao.ItemDao
import app.file.operations.WorkTypeOne
import app.file.operations.WorkTypeThree
import app.file.operations.WorkTypeTwo
import app.gallery.OverlayDrawables
import app.gallery.StorageUtils
import app.media.scan.PictureScanner
import app.media.scan.ScanListener
import app.media.scan.VideoScanner
import app.ui.activityutils.PathUtils
import com.talrevex.gallery.database.roomdao.MainRoomDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PGMediaWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {


    // 在伴生对象中提供工厂方法
    companion object {

        /**
         * Builds a whole-library request. forceFullyMedia travels in the input data, and fullScan
         * reads it to run the picture scanner even when all-files access is granted.
         */
        fun fullScanRequest(forceFullyMedia: Boolean = false): OneTimeWorkRequest {

            val workRequestBuilder = OneTimeWorkRequest.Builder(PGMediaWorker::class.java)

            val data =   Data.Builder()
                .putInt("argScan",  WorkTypeOne().type)
                .putBoolean("forceFullyMedia", forceFullyMedia)

            workRequestBuilder.setInputData(data.build())

            // 构建并返回最终的任务请求
            val workRequest: OneTimeWorkRequest = workRequestBuilder.build()
            return workRequest
        }

        /**
         * Mode three carries no folder. doWork reads defaultFolder from the billing record when
         * the work runs, so the folder used is whatever the record holds at that moment.
         */
        fun buildDefaultRequest(): OneTimeWorkRequest {
            val workRequestBuilder = OneTimeWorkRequest.Builder(PGMediaWorker::class.java)
            val data =   Data.Builder()
                .putInt("argScan", WorkTypeThree().type)
            workRequestBuilder.setInputData(data.build())
            // 构建并返回最终的任务请求
            val workRequest: OneTimeWorkRequest = workRequestBuilder.build()
            return workRequest
        }
        /**
         * Mode two requires "argDirectory". If it is missing, doWork fails the work without
         * scanning.
         */
        fun folderScanRequest(directory: String): OneTimeWorkRequest {
            val workRequestBuilder = OneTimeWorkRequest.Builder(PGMediaWorker::class.java)

            val data =   Data.Builder()
                .putInt("argScan", WorkTypeTwo().type)
                .putString("argDirectory",directory)
            workRequestBuilder.setInputData(data.build())
            // 构建并返回最终的任务请求
            val workRequest: OneTimeWorkRequest = workRequestBuilder.build()
            return workRequest
        }
    }

    /**
     * Both reconcile methods read and write through this. getItemsByParentPath limits the
     * comparison to one folder, and getAllItems is used when no folder is given.
     */
    private val dao: ItemDao by lazy {  // 只在实际使用时才初始化
        MainRoomDatabase.getInstance(appContext).getAiPeoplesBindDao()
    }

    /**
     * Deletions go through this repository by path, while insertions go straight to dao.
     */
    private val repository: RoomFileRepository by lazy {  // 只在实际使用时才初始化
        RoomFileRepository(appContext)
    }
    /**
     * Read only in mode three, for the defaultFolder of record 1. A null record or folder fails
     * the work.
     */
    private val scanner: RoomBillingRepository by lazy {  // 只在实际使用时才初始化
        RoomBillingRepository(appContext)
    }

    override suspend fun doWork(): Result {
        // A missing "argScan" defaults to mode one, so a request without input data runs a full
        // scan.
        val argScan = inputData.getInt("argScan", WorkTypeOne().type)
        if (argScan == WorkTypeOne().type) {
            return fullScan()
        } else if (argScan == WorkTypeTwo().type) {
            val argDirectory = inputData.getString("argDirectory") ?: return Result.failure()
            return directoryScan(argDirectory)
        } else {
            if (argScan == WorkTypeThree().type) {
                val setting = scanner.loadBilling(1)
                val argDirectory = setting?.defaultFolder
                if (argDirectory != null) {
                    return directoryScan(argDirectory)
                } else {
                    return Result.failure()
                }
            }
            // Any mode value other than the three known ones fails the work without scanning.
            return Result.failure()

        }


    }

    private suspend fun directoryScan(argDirectory: String): Result {
        // A continuation can be resumed only once. The empty catch blocks absorb the
        // IllegalStateException from later resumes, so whichever callback resumes first decides
        // the result.
        return suspendCoroutine { cont ->
            val syncJobs = CopyOnWriteArrayList<Job>()
            val callBack: ScanListener = object : ScanListener() {
                override fun onDirectoriesFound(allDirectories: ArrayList<FolderItem>?) {
                    // The catch also covers the reconcile call. If onMediaLoaded throws, the
                    // success resume is skipped and the result is left to onScanFinished.
                    syncJobs += CoroutineScope(cont.context).launch {
                        try {
                            allDirectories?.let { this@PGMediaWorker.onMediaLoaded(argDirectory, it) }
                            cont.resume(Result.success())
                        } catch (e: Exception) {
                        }
                    }
                }

                override fun onFilesFound(allFiles: ArrayList<RoomItem>?) {
                    syncJobs += CoroutineScope(cont.context).launch {
                        try {
                            allFiles?.let { this@PGMediaWorker.onRoomItemLoaded(argDirectory, it) }
                            cont.resume(Result.success())
                        } catch (e: Exception) {
                        }
                    }
                }

                // This resumes with failure only after the launched database work has ended,
                // so a loaded callback that succeeded resumes first.
                override fun onScanFinished() {
                    CoroutineScope(cont.context).launch {
                        syncJobs.joinAll()
                        try {
                            cont.resume(Result.failure())
                        } catch (e: Exception) {
                        }
                    }
                }
            }

            CoroutineScope(cont.context).launch {
                // The scan is launched rather than called directly, so the suspendCoroutine block
                // returns and the worker stays suspended until a callback resumes it.
                VideoScanner(applicationContext).scanMovies(argDirectory, false, callBack)
            }
        }

    }

    /**
     * Uses the same resume rules as directoryScan, but passes null as the folder, so both
     * reconcile methods compare against every row in the table.
     */
    private suspend fun fullScan(): Result = suspendCoroutine { cont ->


        val forceFullyMedia = inputData.getBoolean("forceFullyMedia", false)

        val syncJobs = CopyOnWriteArrayList<Job>()
        val callBack: ScanListener = object : ScanListener() {
            override fun onDirectoriesFound(allDirectories: ArrayList<FolderItem>?) {
                syncJobs += CoroutineScope(cont.context).launch {
                    try {
                        allDirectories?.let { this@PGMediaWorker.onMediaLoaded(null, it) }
                        cont.resume(Result.success())
                    } catch (e: Exception) {
                    }
                }
            }

            override fun onFilesFound(allFiles: ArrayList<RoomItem>?) {
                syncJobs += CoroutineScope(cont.context).launch {
                    try {
                        allFiles?.let { this@PGMediaWorker.onRoomItemLoaded(null, it) }
                        cont.resume(Result.success())
                    } catch (e: Exception) {
                    }
                }
            }

            override fun onScanFinished() {
                CoroutineScope(cont.context).launch {
                    // joinAll waits only for the batch jobs added so far. The failure resume takes
                    // effect only if none of those jobs resumed first.
                    syncJobs.joinAll()
                    try {
                        cont.resume(Result.failure())
                    } catch (e: Exception) {
                    }
                }
            }
        }

        CoroutineScope(cont.context).launch {
            // If forceFullyMedia is set, or all-files access is missing, the picture scanner runs
            // and receives the flag. Otherwise the video scanner runs with no folder.
            if (forceFullyMedia || !StorageUtils.hasAllFilesAccess()) {
                PictureScanner(applicationContext).scanPictures(forceFullyMedia, callBack)
            } else {
                VideoScanner(applicationContext).scanMovies(null, false, callBack)
            }
        }
    }

    private suspend fun onMediaLoaded(argDirectory: String?, allDirectories: ArrayList<FolderItem>) {
        // Entries of all reported folders are flattened and passed through distinct() before being
        // compared with the table.
        val allFiles = allDirectories.flatMap { it.entries }.distinct()
        var allFolderItems = argDirectory?.let { dao.getItemsByParentPath(it) }
        if (allFolderItems == null) {
            allFolderItems = dao.getAllItems()
        }
        val deleteItems = mutableSetOf<String>()
        val folderString = allFolderItems.map { it.path }
        val fileString = allFiles.map { it.getPath() }
        // Example: table rows a and b, with scanned entries b and c, give deleteItems {a} and
        // saveItems {c}. Row b is left as it is.
        deleteItems.addAll(folderString subtract fileString.toSet())
        val saveItems = mutableSetOf<String>()
        saveItems.addAll(fileString subtract folderString.toSet())
        for (it in deleteItems) {
            repository.deleteFile(it)
        }

        // 最后只保留需要保留的项目
        val itemsToInsert = allFiles
            .filter { item ->
                saveItems.contains(item.getPath())
            }


        // Each new row stores the path, a media type derived from the path, and the scanned
        // modification time. It also stores the parent path and that path's last segment, with
        // fixed null, -1, 0L and null values in the remaining fields.
        val newRoomItems = itemsToInsert.map {

            val parentPath = OverlayDrawables.getParentPath(it.getPath())

            RoomItem(
                null,
                it.getPath(),  // 使用AlbumItem的路径
                PathUtils.getMediaType(it.getPath()),  // 根据路径判断类型
                it.lastModified,  // 保存文件修改时间
                -1,
                parentPath,
                File(parentPath).name,
                it.getName(),
                0L,
                null
            )
        }
        // 批量写入
        dao.insertItems(newRoomItems)
    }



    private suspend fun onRoomItemLoaded(
        argDirectory: String?,
        allFiles: ArrayList<RoomItem>,
    ) {
        // 读取数据库中当前目录（或全部）的数据
        val allRoomItems = argDirectory?.let { dao.getItemsByParentPath(it) } ?: dao.getAllItems()

        // 计算需要删除的项目：数据库中有，但本次扫描未出现的文件
        val deleteItems = mutableSetOf<String>()
        // Uses the same set-difference reconcile as onMediaLoaded, except that the scanned
        // RoomItem objects are inserted unchanged instead of being rebuilt.
        val folderString = allRoomItems.map { it.path }
        val fileString = allFiles.map { it.path }
        deleteItems.addAll(folderString subtract fileString.toSet())
        val saveItems = mutableSetOf<String>()
        saveItems.addAll(fileString subtract folderString.toSet())

        // 首先删除这些不需要的记录
        for (it in deleteItems) {
            // Only paths that were absent from this scan are deleted. When argDirectory is set,
            // rows outside that folder are never loaded, so they cannot be removed here.
            repository.deleteFile(it)
        }

        // 最后只保留需要保留的项目
        val itemsToInsert = allFiles
            .filter { item ->
                saveItems.contains(item.path)
            }
        // 写入新增的项目
        dao.insertItems(itemsToInsert)

    }

}
