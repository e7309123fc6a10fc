package viewmodel

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import com.talrevex.photoeditor.recentdatabase.PERecentPhotoDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Records each image the editor saves among the recent edits of the editor home. */
class SaveViewModel(private val database: PERecentPhotoDatabase, application: Application) : AndroidViewModel(application) {
    /** Not tied to this view model's life: the screen finishes right after a save. */
    private val scope = CoroutineScope(Dispatchers.IO)

    fun save(uri: Uri) {
        scope.launch { database.add(uri) }
    }
}
