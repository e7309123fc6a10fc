/*
 * Plain stand-in for the app's face detector and recogniser, a host model that can't be had here.
 * It computes from the image it is given: the centred square of the picture is taken as the face,
 * and its 8 x 8 grey-level thumbnail, centred and scaled to unit length, is the embedding. Faces
 * match by the distance of their embeddings.
 */
package app.face

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import app.face.model.DetectedFace
import app.face.model.Person
import java.io.File
import kotlin.math.sqrt

class FaceRecognizer(private val context: Context) {

    private var ready = false

    fun initializeModel(): Boolean {
        ready = true
        return true
    }

    fun createDetector() {
        check(ready) { "model not loaded" }
    }

    fun detectFaces(file: File): List<DetectedFace> {
        val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return emptyList()
        val side = minOf(bitmap.width, bitmap.height) / 2
        if (side < SIZE) return emptyList()
        val left = (bitmap.width - side) / 2
        val top = (bitmap.height - side) / 2
        val values = FloatArray(SIZE * SIZE) { i ->
            val pixel = bitmap.getPixel(left + (i % SIZE) * side / SIZE, top + (i / SIZE) * side / SIZE)
            (Color.red(pixel) * 0.299f + Color.green(pixel) * 0.587f + Color.blue(pixel) * 0.114f) / 255f
        }
        val mean = values.average().toFloat()
        val centred = FloatArray(values.size) { values[it] - mean }
        val length = sqrt(centred.fold(0f) { sum, v -> sum + v * v })
        val embedding = if (length > 0f) FloatArray(centred.size) { centred[it] / length } else centred
        return listOf(DetectedFace(Rect(left, top, left + side, top + side), Point(bitmap.width, bitmap.height), embedding))
    }

    /** The person of the nearest known face, if it is near enough. */
    fun findMatch(embedding: FloatArray, people: List<Person>): Long? =
        people.filter { it.peoplesId != null && it.recognition?.size == embedding.size }
            .map { it to distance(it.recognition!!, embedding) }
            .filter { it.second <= MATCH_DISTANCE }
            .minByOrNull { it.second }
            ?.first?.peoplesId

    private fun distance(a: FloatArray, b: FloatArray): Float =
        sqrt(a.indices.fold(0f) { sum, i -> sum + (a[i] - b[i]) * (a[i] - b[i]) })

    private companion object {
        const val SIZE = 8
        const val MATCH_DISTANCE = 0.6f
    }
}
