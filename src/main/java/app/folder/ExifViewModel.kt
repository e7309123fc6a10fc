/*
 * Loads one image's EXIF attributes in the background and exposes them with user edits overlaid,
 * for display and writing back. loadExifData clears the edit map and posts one item per tag from
 * ExifUtil.exifTags, read through a lazily opened ExifInterface. combinedItems recomputes whenever
 * that list or advancedMode changes, filtering items and applying any edited value for each tag.
 * putEditedValue records edits in the shared map, and writeExif passes the current combined list
 * to ExifUtil.writeExif.
 */
package app.folder

import android.app.Application
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.gallery.ExifUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model holding the EXIF attributes of a single image file.
 */
class ExifViewModel(application: Application,
                    val filePath: String?) : AndroidViewModel(application) {
    private val exifItems: MutableLiveData<List<ExifUtil.ExifItem>> = MutableLiveData(emptyList())
    val combinedItems: LiveData<List<ExifUtil.ExifItem>>
    val advancedMode: MutableLiveData<Boolean> = MutableLiveData(true)
    val editedValues: MutableLiveData<HashMap<String, String?>> = MutableLiveData(hashMapOf())

    /**
     * Opened on first use; a null path or any exception while opening leaves it null, so readExif
     * and writeExif then do nothing.
     */
    private val exifInfo: ExifInterface? by lazy {
        try {
            filePath?.let { ExifInterface(it) }
        } catch (e: Exception) {
            null
        }
    }

    init {
        combinedItems = liveData {
            exifItems.asFlow()
                .combine(advancedMode.asFlow()) { exifItemList, isAdvancedMode ->
                    Pair(exifItemList, isAdvancedMode)
                }.collect { (exifItemList, isAdvancedMode) ->
                    // In advanced mode only attributes that have a value are listed
                    emit(exifItemList
                        .filter { !isAdvancedMode || !it.value.isNullOrEmpty() }
                        .map {
                            editedValues.value?.let { values ->
                                if (values.containsKey(it.tag)) {
                                    // Edits are written into the item objects themselves, so the
                                    // items held in exifItems carry them too.
                                    it.value = values[it.tag]
                                }
                            }
                            it
                        })
                }
        }

        if (filePath != null) {
            loadExifData()
        }
    }

    fun findExifItem(tag: String): ExifUtil.ExifItem? {
        // Applies any edited value to the stored item in place, the same way combinedItems does,
        // before returning it.
        return exifItems.value?.firstOrNull { it.tag == tag }?.apply {
            editedValues.value?.let { values ->
                if (values.containsKey(tag)) {
                    value = values[tag]
                }
            }
        }
    }

    fun readExif(callBack: ExifUtil.Callback) {
        exifInfo?.let {
            ExifUtil.readExif(it, callBack)
        }
    }

    fun writeExif(callBack: ExifUtil.Callback) {
        if (combinedItems.value != null && exifInfo != null) {
            ExifUtil.writeExif(exifInfo!!, combinedItems.value!!, callBack)
        }
    }

    fun putEditedValue(tag: String, value: String?) {
        // The existing map is changed and reposted; if the map is null, null is posted.
        editedValues.postValue(editedValues.value?.apply {
            this[tag] = value
        })
    }

    fun loadExifData() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // Edits are cleared first so that old edits are not laid over the freshly read
                    // values.
                    editedValues.postValue(hashMapOf())

                    // Each item also receives its tag's position in the tag list.
                    exifItems.postValue(ExifUtil.exifTags()
                        .mapIndexed { index, tag ->
                            ExifUtil.ExifItem(tag, exifInfo?.getAttribute(tag), index)
                        })
                } catch (e: Exception) {
                }
            }
        }
    }
}
