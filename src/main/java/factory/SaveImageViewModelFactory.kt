/*
 * Supplies a SaveImageViewModel to a ViewModelProvider, built from the recent-photos database and
 * the application.
 */
package factory

import android.app.Activity
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talrevex.photoeditor.recentdatabase.PERecentPhotoDatabase
import viewmodel.SaveImageViewModel

/** Builds the saved-image screen's view model. */
class SaveImageViewModelFactory(
    private val database: PERecentPhotoDatabase,
    private val app: Application,
    private val activity: Activity
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored: every request gets a SaveImageViewModel, cast unchecked to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SaveImageViewModel(database, app) as T
}
