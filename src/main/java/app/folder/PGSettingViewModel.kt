/*
 * Exposes the billing record with id 1 as settings, and writes its premium flag through
 * viewModelScope on the IO dispatcher.
 */
package app.folder

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.album.source.RoomBillingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PGSettingViewModel(application: Application) : AndroidViewModel(application) {

    private val settingRepository by lazy { RoomBillingRepository(application) }
    val settings = settingRepository.observeBillingItem(1)

    /**
     * Stores v as the premium flag.
     */
    fun toggleHiddenAlbums(v:Boolean){
        viewModelScope.launch(Dispatchers.IO){
            settingRepository.setPremium(v)
        }
    }
}
