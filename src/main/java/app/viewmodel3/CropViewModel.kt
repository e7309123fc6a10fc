package app.viewmodel3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** State of the crop screen's binding: whether its image is still loading. */
class CropViewModel : ViewModel() {
    val loadingState: LiveData<Boolean> = MutableLiveData(false)
}
