/*
 * Backs the collage screen. On creation it decodes every uri on the IO dispatcher and scales each
 * picture to 720p. It then publishes the list and sets editable to true. If even one picture fails
 * to load, no list is published: a toast is shown and the host activity is finished. Lifecycle
 * callbacks keep hold of the current host instance across recreation. The layout, colour and tool
 * lists come from FilterMenu; selectLayout and moveItem record the user's choices for the
 * observing views.
 */
package app.viewmodel3

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.editor.FilterMenu
import app.launch.StringResources
import app.model.CollageEditItemData
import app.model.ColorDataInCollage
import app.model.ColorPickerData
import app.model.LayoutSelectorItemData
import editor.bitmap.BitmapScaler
import editor.bitmap.ImageSaver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The collage screen: the shared pictures, the layouts for their number and the chosen one, the
 * background colours and the chosen one, and the tools of the edit tab.
 */
class CollageSelectorViewModel(application: Application, uris: List<Uri>, activity: Activity) : AndroidViewModel(application) {
    private val bitmapData = MutableLiveData<List<Bitmap>>()
    private val editableData = MutableLiveData(false)
    /**
     * The background starts white, at colour position 0.
     */
    private val color = MutableLiveData(ColorDataInCollage(Color.WHITE, 0))

    val bitmaps: LiveData<List<Bitmap>> get() = bitmapData
    val editable: LiveData<Boolean> get() = editableData
    val colorData: LiveData<ColorDataInCollage> get() = color
    /**
     * Shares one LiveData with colorData, so both emit every colour pick.
     */
    val selectedItem: LiveData<ColorDataInCollage> get() = color

    private val menu = FilterMenu(application)
    val pictureCount = uris.size

    val layouts: List<LayoutSelectorItemData> = menu.getPuzzleLayouts(uris)
    /**
     * first() needs at least one layout for this picture count and throws on an empty list.
     */
    var selectedLayout: LayoutSelectorItemData? = layouts.first()
        private set

    val items: LiveData<List<ColorPickerData>> = MutableLiveData(menu.colorItems)

    val tools: LiveData<List<CollageEditItemData>> = MutableLiveData(menu.filterItems)

    private val hostClass = activity.javaClass
    private var host: Activity? = activity
    private val hostTracker = object : Application.ActivityLifecycleCallbacks {
        // The match is by class, so a recreated instance of the same screen becomes the host that
        // a failed load will finish.
        override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) { if (a.javaClass == hostClass) host = a }
        // Clearing on destroy means a failed load never finishes an activity that is already gone.
        override fun onActivityDestroyed(a: Activity) { if (a === host) host = null }
        override fun onActivityStarted(a: Activity) {}
        override fun onActivityResumed(a: Activity) {}
        override fun onActivityPaused(a: Activity) {}
        override fun onActivityStopped(a: Activity) {}
        override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
    }

    init {
        // This is unregistered in onCleared, so the callbacks live exactly as long as the view
        // model.
        application.registerActivityLifecycleCallbacks(hostTracker)
        viewModelScope.launch {
            val decoded = withContext(Dispatchers.IO) {
                uris.map { uri ->
                    runCatching {
                        // The !! turns a missing stream into an exception, and runCatching maps
                        // that to null. A stream that cannot be decoded also ends as null, because
                        // the scaler only runs on a non-null bitmap.
                        application.contentResolver.openInputStream(uri)!!.use { android.graphics.BitmapFactory.decodeStream(it) }
                    }.getOrNull()?.let { BitmapScaler(application, it, true, BitmapScaler.Resolution.HD_720P).scaledBitmap }
                }
            }
            // An unreadable picture ends the editor as the edit screen does: its message, then finish.
            if (null in decoded) {
                Toast.makeText(application, application.getString(StringResources.finishMessage), Toast.LENGTH_LONG).show()
                host?.finish()
                return@launch
            }
            // No nulls remain at this point; filterNotNull only narrows the list's type.
            bitmapData.value = decoded.filterNotNull()
            // Editing is enabled only after the pictures are in place.
            editableData.value = true
        }
    }

    /** Shows the pictures in another layout. */
    fun selectLayout(item: LayoutSelectorItemData) {
        selectedLayout = item
        // Setting the same list again makes the observers redraw with the new selectedLayout.
        bitmapData.value = bitmapData.value
    }

    /** The background colour tab's pick: the colour and its place in the list. */
    fun moveItem(colorValue: Int, position: Int) {
        color.value = ColorDataInCollage(colorValue, position)
    }

    fun save(bitmap: Bitmap, onSaved: (Uri) -> Unit) {
        viewModelScope.launch {
            // The callback runs in viewModelScope, so it does not run if the view model is cleared
            // first.
            onSaved(ImageSaver(getApplication()).saveBitmap(bitmap))
        }
    }

    override fun onCleared() {
        // Without this the application would keep the callbacks, and through them the host
        // activity.
        getApplication<Application>().unregisterActivityLifecycleCallbacks(hostTracker)
        super.onCleared()
    }
}
