/*
 * Immutable record that pairs a face id and name with its file path, bounding Rect, Point size and
 * faceSize value.
 */
package com.talrevex.gallery.database.datamodels

import android.graphics.Point
import android.graphics.Rect
import androidx.annotation.Keep

@Keep
data class PGMatchFaceSingleItem(
    val faceId: Long,
    val faceName: String,
    val filepath: String,
    val face: Rect,
    val size: Point,
    val faceSize: Long,
)
