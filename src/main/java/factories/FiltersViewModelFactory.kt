package factories

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.navargs.FiltersFragmentArgs
import app.viewmodel3.FiltersViewModel

/** Builds the filter screen's view model for the image in its arguments. */
class FiltersViewModelFactory(
    private val app: Application,
    private val args: FiltersFragmentArgs,
    private val onError: () -> Unit
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = FiltersViewModel(app, args, onError) as T
}
