package app.viewmodel3

import android.app.Application
import androidx.lifecycle.LiveData
import com.talrevex.photoeditor.editordata.editorparcelData.PECommonParcelData

/** The crop screen's image, loaded as the other tool screens load theirs; loadingState is true while it loads. */
class CropViewModel(application: Application, data: PECommonParcelData, onError: () -> Unit) :
    ProcessingViewModel(application, data, onError) {
    val loadingState: LiveData<Boolean> get() = saving
}
