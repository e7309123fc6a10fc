/*
 * Supplies an EditViewModel to a ViewModelProvider, passing along the application, the screen's
 * arguments, the activity and the error callback.
 */
package factory

import android.app.Activity
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.navargs.EditScreenFragmentArgs
import app.viewmodel3.EditViewModel

/** Builds the edit screen's view model for the image in its arguments. */
class EditViewModelFactory(
    private val app: Application,
    private val args: EditScreenFragmentArgs,
    private val activity: Activity,
    private val onError: () -> Unit
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored: every request gets an EditViewModel, cast unchecked to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = EditViewModel(app, args, activity, onError) as T
}
