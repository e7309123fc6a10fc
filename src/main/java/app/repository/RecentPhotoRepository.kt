package app.repository

import android.content.Context
import app.adapters.RecentPhotoItem
import com.talrevex.photoeditor.recentdatabase.PERecentPhotoDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.Repository

/** Recent edits read from the editor's database, leaving out images that were deleted since. */
class RecentPhotoRepository(private val context: Context, private val database: PERecentPhotoDatabase) : Repository {
    override suspend fun getRecentPhotos(): List<RecentPhotoItem> = withContext(Dispatchers.IO) {
        database.recentPhotos().filter { item ->
            runCatching { context.contentResolver.openInputStream(item.uri)?.close() != null }.getOrDefault(false)
        }
    }
}
