package factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.navargs.RotationFragmentArgs
import app.viewmodel3.ProcessingViewModel

/** Builds the rotate and mirror screen's view model for the image in its arguments. */
class ProcessingViewModelFactory(
    private val app: Application,
    private val args: RotationFragmentArgs,
    private val onError: () -> Unit
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ProcessingViewModel(app, args.imgData, onError) as T
}
