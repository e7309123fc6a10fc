package repository

import app.adapters.RecentPhotoItem

/** Where the editor home's recent edits come from. */
interface Repository {
    suspend fun getRecentPhotos(): List<RecentPhotoItem>
}
