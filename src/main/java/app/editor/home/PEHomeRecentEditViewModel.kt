/*
 * Loads the recent photos from the repository once the LiveData gets an active observer, and
 * publishes them as a single list.
 */
package app.editor.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.adapters.RecentPhotoItem
import repository.Repository

/** The editor home's recent edits tab. */
class PEHomeRecentEditViewModel(private val repository: Repository) : ViewModel() {
    val recentEdits: LiveData<List<RecentPhotoItem>> = liveData { emit(repository.getRecentPhotos()) }
}
