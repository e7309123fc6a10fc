package app.face.model

/** A row of tableAiPeoples: one recognised person. */
data class AiPeople(val id: Long, val name: String)
