/*
 * Keeps Java-serialized objects as files in a "queryCache" subfolder of the app cache directory,
 * keyed by file name. Both suspend functions create that folder when it is missing and then do the
 * stream work on the IO dispatcher. storeObject writes whatever PurchaseFormatter.format returns
 * for the object, so retrieveObject hands back that result rather than the object that was passed
 * in.
 */
package app.gallery

import android.content.Context
import app.ui.activityutils.PurchaseFormatter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CacheStorage {

    // Retrieve an object from internal storage
    suspend fun retrieveObject(context: Context, fileName: String?): Any? {
        // Stays null when no file exists for the name, so a cache miss returns null instead of
        // throwing.
        var obj: Any? = null
        val cacheDir = File(context.cacheDir, "queryCache") // Cache subdirectory
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        // fileName must not be null, because the File(parent, child) constructor throws
        // NullPointerException for a null child.
        val cacheFile = File(cacheDir, fileName)
        if (cacheFile.exists()) {
            withContext(Dispatchers.IO) {
                // No catch here, so read and class-resolution errors reach the caller.
                ObjectInputStream(FileInputStream(cacheFile)).use { ois ->
                    obj = ois.readObject()
                }
            }
        }
        return obj
    }

    // Store an object in internal storage
    suspend fun storeObject(
        context: Context,
        fileName: String?,
        `object`: Any?
    ) {
        val cacheDir = File(context.cacheDir, "queryCache") // Cache subdirectory
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        val cacheFile = File(cacheDir, fileName)
        withContext(Dispatchers.IO) {
            // The stream is opened outside the try, so an open failure is still thrown, while
            // writeObject failures are dropped and can leave a partial file.
            ObjectOutputStream(FileOutputStream(cacheFile)).use { oos ->
                try {
                    oos.writeObject(PurchaseFormatter.format( `object`))
                } catch (e: Exception) {
                    // Ignore exceptions during writing
                }
            }
        }
    }
}
