package factory

import android.app.Activity
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talrevex.photoeditor.recentdatabase.PERecentPhotoDatabase
import viewmodel.SaveViewModel

/** Builds the view model that records a saved image among the recent edits. */
class SaveViewModelFactory(
    private val database: PERecentPhotoDatabase,
    private val app: Application,
    private val activity: Activity
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SaveViewModel(database, app) as T
}
