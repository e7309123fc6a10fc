package app.face.model

import android.graphics.Point
import android.graphics.Rect

/** A face bind together with the path of the item it was found in. */
class PeopleLabel(
    id: Long,
    peoplesId: Long?,
    roomId: Long,
    aiTypePeople: PeopleFilter,
    face: Rect?,
    size: Point?,
    recognition: FloatArray?,
    val path: String?
) : Person(id, peoplesId, roomId, aiTypePeople, face, size, recognition)
