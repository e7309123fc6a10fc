/*
 * Captures the Point type for Gson, used by PGAiConverters.toPoint.
 */
package com.talrevex.gallery.database.datamodels.dataai;

import android.graphics.Point;

import com.google.gson.reflect.TypeToken;

public final class PointTypeToken extends TypeToken<Point> {
}
