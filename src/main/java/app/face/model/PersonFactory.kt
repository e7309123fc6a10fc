package app.face.model

object PersonFactory {
    /** The bind row of a scanned face, without the item path it was read with. */
    fun fromLabel(label: PeopleLabel) =
        Person(label.id, label.peoplesId, label.roomId, label.aiTypePeople, label.face, label.size, label.recognition)
}
