package app.face.model

import android.graphics.Point
import android.graphics.Rect

/** A row of tableAiPeoplesBind2: one face found in one item, bound to a person once grouped. */
open class Person(
    val id: Long,
    var peoplesId: Long?,
    val roomId: Long,
    var aiTypePeople: PeopleFilter,
    var face: Rect?,
    var size: Point?,
    var recognition: FloatArray?
)
