package app.viewmodel3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** State that the painting screen's bindings read: loading, the brush panel, titles, brush size. */
class PaintViewModel : ViewModel() {
    val loadingState: LiveData<Boolean> = MutableLiveData(false)
    val brushVisibility: LiveData<Boolean> = MutableLiveData(true)
    val titleData: LiveData<String> = MutableLiveData()
    val subtitleData: LiveData<String> = MutableLiveData()
    val sliderValue: LiveData<Float> = MutableLiveData(0f)
}
