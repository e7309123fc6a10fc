package com.talrevex.gallery.database.datamodels.dataai;

import android.graphics.Rect;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List<? extends Rect> for Gson so PGAiConverters.toRectList can read a stored list of
 * rectangles.
 */
public final class RectListTypeToken extends TypeToken<List<? extends Rect>> {
}
