package app.face.model

import android.graphics.Point
import android.graphics.Rect

/** One face that FaceRecognizer found: where it is, the image size, and its embedding. */
class DetectedFace(val rect: Rect, val point: Point, val embedding: FloatArray)
