package app.face.model

/** How a face bind is classed in tableAiPeoplesBind2.aiTypePeople. */
enum class PeopleFilter {
    PEOPLE,
    UNKNOWN,
    NOT_LABLE
}
