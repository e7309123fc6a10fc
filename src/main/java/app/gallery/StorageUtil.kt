/*
 * Resolves media paths to content Uris and locates Storage Access Framework documents on secondary
 * storage volumes. getContentUri sends an AlbumItem to the image or video lookup, which searches
 * MediaStore by the DATA column and falls back to FileUriProvider or Uri.parse. getStorageRoots
 * builds the list of secondary volume roots from the app-specific external directories, and
 * findStorageRoot matches a path against that list. findDocumentFile uses this to walk a tree Uri
 * segment by segment down to a directory, and getDocumentFile creates a file inside the directory
 * it finds.
 */
package app.gallery

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import app.album.AlbumItem
import app.file.operations.FileUriProvider
import java.io.File
import java.io.IOException

object StorageUtil {
    /**
     * With a matching row, the first row's id is appended to the Files collection Uri. With no
     * row, FileUriProvider supplies the Uri, and a null cursor yields Uri.parse(path).
     */
    private fun getImageUri(context: Context, path: String): Uri {
        val contentResolver = context.contentResolver
        val collection = MediaStore.Files.getContentUri(StorageUtils.getVolumeName())
        val cursor = contentResolver.query(collection, arrayOf(MediaStore.Images.Media._ID),
            MediaStore.Images.Media.DATA + " = ?", arrayOf(path), null)

        if (cursor != null) {
            cursor.moveToFirst()
            // On an empty cursor moveToFirst leaves isAfterLast true, so this branch means no row
            // has that path.
            if (cursor.isAfterLast) {
                cursor.close()
                return FileUriProvider(context).getUri(path, true)
            } else {
                val id = cursor.getLong(0)
                cursor.close()
                return ContentUris.withAppendedId(collection, id)
            }
        } else {
            return Uri.parse(path)
        }
    }

    /**
     * Follows the same lookup and fallbacks as getImageUri, only with the video column constants.
     */
    private suspend fun getVideoUri(context: Context, path: String): Uri {
        val contentResolver = context.contentResolver

        val collection = MediaStore.Files.getContentUri(StorageUtils.getVolumeName())
        val cursor = contentResolver.query(collection, arrayOf(MediaStore.Video.VideoColumns._ID),
            MediaStore.Video.VideoColumns.DATA + " = ?", arrayOf(path), null)

        if (cursor != null) {
            cursor.moveToFirst()
            if (cursor.isAfterLast) {
                cursor.close()
                return FileUriProvider(context).getUri(path, true)
            } else {
                val id = cursor.getInt(0)
                cursor.close()
                return ContentUris.withAppendedId(collection, id.toLong())
            }
        } else {
            return Uri.parse(path)
        }
    }

    @JvmStatic
    fun getStorageRoots(context: Context): Array<File> {
        // getExternalFilesDirs returns one directory per volume, and an entry is null when its
        // volume is unavailable, hence the skip below.
        val paths = context.getExternalFilesDirs(StorageUtils.getVolumeName())
        val roots: MutableList<File> = ArrayList()

        for (root in paths) {
            if (root == null) {
                continue
            }
            val path = root.path
            // For example, "/storage/sdcard1/Android/data/pkg/files" gives the root
            // "/storage/sdcard1". A match at index 0 is ignored because it would leave an empty
            // root.
            val index = path.indexOf("/Android/data/")
            if (index > 0) {
                val rootPath = path.substring(0, index)
                // The primary external storage is excluded, so the result holds only secondary
                // volumes.
                if (rootPath != Environment.getExternalStorageDirectory().path) {
                    roots.add(File(rootPath))
                }
            }
        }

        return roots.toTypedArray()
    }

    /**
     * Uses a plain string prefix test and returns the first root that matches, or null when the
     * path lies on no secondary volume.
     */
    private fun findStorageRoot(context: Context, path: String): String? {
        for (root in getStorageRoots(context)) {
            if (path.startsWith(root.path)) {
                return root.path
            }
        }
        return null
    }


    fun getDocumentFile(context: Context, uri: Uri?, path: String, name: String?): DocumentFile? {
        // path must contain a slash or substring throws. The text before the last one is the directory, the
        // rest becomes createFile's display name, and name is passed as its MIME type.
        val substring = path.lastIndexOf("/")
        val sub1 = path.substring(0, substring)
        val substring2 = File(sub1)
        val root = findDocumentFile(context, uri, substring2)

        var type: DocumentFile? = null
        if (root != null) {
            val sub2 = path.substring(substring + 1)
            type = root.createFile(name!!, sub2)
        }

        return type
    }

    suspend fun getContentUri(context: Context, albumItem: AlbumItem): Uri {
        // type 3 is a video
        return if (albumItem.getType() != 3) {
            getImageUri(context, albumItem.getPath())
        } else {
            getVideoUri(context, albumItem.getPath())
        }
    }

    /**
     * Treats the tree Uri as the top of the storage volume, so dir is resolved relative to the
     * root that findStorageRoot returns.
     */
    fun findDocumentFile(context: Context, uri: Uri?, dir: File): DocumentFile? {
        val root: DocumentFile?
        try {
            root = DocumentFile.fromTreeUri(context, uri!!)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            return null
        }

        val path: String
        try {
            val canonicalPath = dir.canonicalPath
            val storageRoot = findStorageRoot(context, canonicalPath) ?: return null

            if (storageRoot == canonicalPath) {
                return root
            } else {
                // For example, root "/storage/sdcard1" and dir "/storage/sdcard1/DCIM/Camera" give
                // "DCIM/Camera", which is walked as DCIM and then Camera.
                path = canonicalPath.substring(storageRoot.length + 1)
            }
        } catch (io: IOException) {
            io.printStackTrace()
            return null
        }

        Log.d("StorageUtil", "path: $path")

        if (root != null) {
            var document: DocumentFile? = DocumentFile.fromTreeUri(context, uri!!)
            val parts =
                path.split("/".toRegex()).toTypedArray()

            // If a segment is not found, document becomes null, and the function returns null on
            // the next pass or after the loop.
            for (part in parts) {
                if (document == null) {
                    return null
                }
                document = document.findFile(part)
            }
            return document
        }
        return null
    }
}
