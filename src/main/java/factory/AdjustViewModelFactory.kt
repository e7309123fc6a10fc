/*
 * Supplies an AdjustViewModel to a ViewModelProvider, passing along the application, the screen's
 * arguments, the activity and the error callback.
 */
package factory

import android.app.Activity
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.navargs.AdjustFragmentArgs
import viewmodel.AdjustViewModel

/** Builds the adjust screen's view model for the image in its arguments. */
class AdjustViewModelFactory(
    private val app: Application,
    private val args: AdjustFragmentArgs,
    private val activity: Activity,
    private val onError: () -> Unit
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored: every request gets an AdjustViewModel, cast unchecked to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AdjustViewModel(app, args, activity, onError) as T
}
