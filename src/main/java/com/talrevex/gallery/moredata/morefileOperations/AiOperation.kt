/*
 * Runs as a background WorkManager job that finds faces in gallery items and groups them into
 * people. First it inserts one placeholder record per item id, then matches the stored summaries
 * against the people already known. Next it walks every stored record, with items in excluded
 * folders first. For each record it passes the locality from the photo's EXIF location to
 * albumSource.renameItem, then detects faces and stores one person row per face. currentPersons is
 * shared across the whole run and grows with each labelled face, so a later face can match one
 * found earlier.
 */
package com.talrevex.gallery.moredata.morefileOperations

import android.app.NotificationManager
import android.content.Context
import android.util.Log

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters

import app.album.source.AlbumDataSource
import app.album.source.FaceDataSource
import app.face.FaceRecognizer
import app.gallery.ExcludedPathFilter
import app.gallery.ExifUtil
import app.gallery.PhotoInfoUtils

import app.face.model.AiPeople
import app.face.model.DetectedFace
import app.face.model.PeopleFilter
import app.face.model.PeopleLabel
import app.face.model.Person
import app.face.model.PersonFactory

import java.io.File

class AiOperation(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {
    private val faceSource: FaceDataSource by lazy { FaceDataSource(appContext) }
    private val albumSource: AlbumDataSource by lazy { AlbumDataSource(appContext) }
    private val faceRecognizer: FaceRecognizer by lazy { FaceRecognizer(appContext) }

    private val notificationManager =
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


    companion object {
        /**
         * A one-off request with no constraints, tagged "AiOperation" so the queued job can be
         * found or cancelled by that tag.
         */
        fun buildWorkRequest(): OneTimeWorkRequest {
            val b = OneTimeWorkRequest.Builder(AiOperation::class.java)
            b.setConstraints(Constraints.Builder().build())
            b.addTag("AiOperation")
            return b.build()
        }
    }

    override suspend fun doWork(): Result {
        // Loaded before any inserts; it serves as the list of known faces that findMatch compares
        // against.
        val currentPersons = faceSource.loadAlbumItems().toMutableList()
        val allIds: List<Long> = albumSource.getAllItemIds()

        // Each item id gets a record typed UNKNOWN with no face box, size or embedding.
        val data = allIds.map { id ->
            Person(0L, null, id, PeopleFilter.UNKNOWN, null, null, null)
        }.toTypedArray()
        faceSource.insertAlbums(*data)
        val summaries = faceSource.loadAlbumSummaries().toMutableList()


        // A summary with a null embedding throws inside assignPeopleLabels, which ends labelling
        // for the remaining summaries but not the job.
        assignPeopleLabels(currentPersons, summaries)
        // Items whose folder is matched by ExcludedPathFilter are processed first
        val labels: List<PeopleLabel> = faceSource.loadAlbumRecords().sortedWith { a, b ->
            compareValues(File(b.path).parent?.let { ExcludedPathFilter.INSTANCE.isExcluded(it) } == true,
                File(a.path).parent?.let { ExcludedPathFilter.INSTANCE.isExcluded(it) } == true)
        }
        // With nothing to process, the job succeeds without loading the model.
        if (labels.isEmpty()) {
            return Result.success()
        }
        // A false result fails the work, and an exception while loading the model or detector
        // asks WorkManager to retry the work later.
        try {
            if (!faceRecognizer.initializeModel()) {
                return Result.failure()
            }
            faceRecognizer.createDetector()
        } catch (error: Exception) {
            Log.println(Log.ASSERT, "Exception-In-Model", error.localizedMessage ?: error.toString())
            return Result.retry()
        }

        // Checked once per record; a stop request returns failure, and rows already written stay
        // in place.
        for (label in labels) {
            if (isStopped) {
                return Result.failure()
            }
            // Metadata errors are swallowed so a missing EXIF block or failed address lookup never
            // blocks face detection for the same item.
            try {
                val exif = ExifUtil.readExif(label.path)
                val locationInfo = PhotoInfoUtils.locationInfo(applicationContext, exif)
                val locationValue = getLocationName(locationInfo)
                label.path?.let { albumSource.renameItem(it, locationValue) }
            } catch (error: Exception) {
            }
            try {
                // A null path throws here and is handled by the catch below, which marks the
                // record.
                val detectedFaces: List<DetectedFace> = faceRecognizer.detectFaces(File(label.path!!))
                detectedFaces.map { it.rect }
                if (detectedFaces.isEmpty()) {
                    markNotLabled(label)
                } else {
                    val personsList = mutableListOf<Person>()
                    // The first face is stored on the label's own record; each extra face becomes
                    // a new row pointing at label.id. For example, three faces give one
                    // label-based person plus two new rows.
                    detectedFaces.first().let { detectedFace ->
                        label.face = detectedFace.rect
                        label.size = detectedFace.point
                        label.recognition = detectedFace.embedding
                        personsList.add(PersonFactory.fromLabel(label))
                        if (detectedFaces.size > 1) {
                            val otherFaces = detectedFaces.drop(1).map { fallbackFace ->
                                Person(
                                    0L,
                                    null,
                                    label.id,
                                    PeopleFilter.UNKNOWN,
                                    fallbackFace.rect,
                                    fallbackFace.point,
                                    fallbackFace.embedding,
                                )
                            }
                            if (otherFaces.isNotEmpty()) {
                                personsList.addAll(otherFaces)
                            }
                        }
                    }
                    faceSource.insertAlbums(*personsList.toTypedArray())
                    assignPeopleLabels(currentPersons, personsList)
                }
            } catch (error: Exception) {
                // If even marking fails, the job returns success at once and leaves the remaining
                // records unprocessed.
                try {
                    markNotLabled(label)
                } catch (error2: Exception) {
                    return Result.success()
                }
            }
        }
        return Result.success()
    }

    /**
     * For each incoming face, a matched id is reused and the row is updated. With no match, a new
     * "Unknown" person is inserted and its returned id is kept. Both paths set PEOPLE and append
     * the face to currentPersons. So if faces A and B in one batch are the same person, A creates
     * the label and B matches A.
     */
    private suspend fun assignPeopleLabels(
        currentPersons: MutableList<Person>,
        incomingPersons: List<Person>
    ) {
        try {
            for (person in incomingPersons) {
                val matchedLabelId = faceRecognizer.findMatch(person.recognition!!, currentPersons)
                if (matchedLabelId == null) {
                    val newLabel = AiPeople(0L, "Unknown")
                    person.aiTypePeople = PeopleFilter.PEOPLE
                    val insertedId = faceSource.insertFaceItem(newLabel, person)
                    person.peoplesId = insertedId
                } else {
                    person.peoplesId = matchedLabelId
                    person.aiTypePeople = PeopleFilter.PEOPLE
                    faceSource.updateAlbum(person)
                }
                currentPersons.add(person)
            }
        } catch (e: Exception) {
            Log.println(Log.ASSERT, "Exception-In-Iterator", e.localizedMessage ?: e.toString())
        }
    }

    /**
     * Sets NOT_LABLE and writes the record back through insertAlbums.
     */
    private suspend fun markNotLabled(item: PeopleLabel) {
        item.aiTypePeople = PeopleFilter.NOT_LABLE
        faceSource.insertAlbums(PersonFactory.fromLabel(item))
    }

    /**
     * Expects a "lat,lng" value, such as "48.85,2.35", and returns the locality found for that
     * point. Non-numeric parts give null. A value with no comma throws an index error instead,
     * which is caught by the caller.
     */
    private fun getLocationName(locationInfo: PhotoInfoUtils.LocationInfo): String? {
        return try {
            val parts = locationInfo.value.split(",")
            val lat = parts[0].toDouble()
            val lng = parts[1].toDouble()
            PhotoInfoUtils.findAddress(applicationContext, lat, lng)?.locality
        } catch (e: NumberFormatException) {
            null
        }
    }

}
