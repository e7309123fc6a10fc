/*
 * Declares access to the settings row: suspend writes and lookups, plus Flow and LiveData views of
 * a row by id, one of which exposes a single string from the row.
 */
package app.face.dao

import androidx.lifecycle.LiveData
import app.data.room.RoomSettings
import kotlinx.coroutines.flow.Flow

/** The settings row of tableSetting (id 1). Implemented by [SettingDao]. */
interface SettingQuery {
    suspend fun insert(settings: RoomSettings)

    suspend fun updatePremium(isShowHidden: Boolean)

    suspend fun updatePurchaseInfo(purchaseInfo: String?)

    suspend fun findById(id: Long): RoomSettings?

    fun observeFlowById(id: Long): Flow<RoomSettings>

    fun observeLiveById(id: Long): LiveData<RoomSettings>

    fun observeNameById(id: Long): LiveData<String>
}
