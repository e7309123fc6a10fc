/*
 * Merges the billing flow from observeBillingFlow(1) with the MAIN and OTHER pinned rows into one
 * MainAndSetting stream. combine waits until both sources have emitted once. After that it emits
 * on every change from either side, pairing the latest value of each. Both sources are built
 * lazily on first call.
 */
package app.album.source

import android.content.Context
import com.talrevex.gallery.database.roomdao.MainRoomDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.data.room.PinPurpose
import app.data.room.RoomMainAndPin

class MainAndPinDaoSource(val context: Context) {

    private val mainDaoLazy = lazy {
        MainRoomDatabase.getInstance(context).getAiPeoplesDao2()
    }

    private val pinDaoLazy = lazy {
        RoomBillingRepository(context)
    }

    private fun getMainDao() = mainDaoLazy.value

    private fun getPinDao() = pinDaoLazy.value

    private fun observeByType(vararg types: PinPurpose): Flow<List<RoomMainAndPin>> {
        // The spread operator passes the received vararg array on as the DAO's own vararg
        // parameter.
        return getMainDao().observeByType(*types)
    }

    fun loadMainAndSetting(): Flow<MainAndSetting> {
        return getPinDao().observeBillingFlow(1)
            .combine(observeByType(PinPurpose.MAIN, PinPurpose.OTHER)) { setting, list ->
                MainAndSetting(list, setting)
            }
    }
}
