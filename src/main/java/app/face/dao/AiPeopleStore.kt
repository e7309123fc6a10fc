package app.face.dao

import app.face.model.AiPeople
import app.face.model.Person
import com.talrevex.gallery.database.datamodels.PGMatchFaceSingleItem
import kotlinx.coroutines.flow.Flow

/** People of tableAiPeoples and their binds. Implemented by [AiPeopleDao]. */
interface AiPeopleStore {
    suspend fun insertPeople(people: AiPeople): Long

    suspend fun updateBind(bind: Person)

    suspend fun updateName(name: String, id: Long)

    fun getMatchFaces(): Flow<List<PGMatchFaceSingleItem>>

    fun observe(id: Long): Flow<AiPeople>

    /** Adds a person and binds the face to it; runs inside one transaction. */
    suspend fun insert(people: AiPeople, bind: Person): Long {
        val id = insertPeople(people)
        bind.peoplesId = id
        updateBind(bind)
        return id
    }
}
