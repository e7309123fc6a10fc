package viewmodel

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.talrevex.photoeditor.recentdatabase.PERecentPhotoDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The saved-image screen: the image it shows joins the editor's recent edits. */
class SaveImageViewModel(private val database: PERecentPhotoDatabase, application: Application) : AndroidViewModel(application) {
    fun loadUri(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) { database.add(uri) }
    }
}
