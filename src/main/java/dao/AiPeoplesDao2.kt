package dao

import app.data.room.PinPurpose
import app.data.room.RoomMainAndPin
import kotlinx.coroutines.flow.Flow

/** The main and pinned folders of tableMainAndPin. Implemented by [AiPeoplesDao2Impl]. */
interface AiPeoplesDao2 {
    fun observeByType(vararg purposes: PinPurpose): Flow<List<RoomMainAndPin>>
}
