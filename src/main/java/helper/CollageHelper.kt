package helper

import android.content.Context
import java.io.File

/** The collage's working folder in the app's cache, emptied before a save (reset) and after it (clear). */
class CollageHelper(context: Context) {
    private val folder = File(context.cacheDir, "collage")

    fun reset() = clear()

    fun clear() {
        folder.deleteRecursively()
    }
}
