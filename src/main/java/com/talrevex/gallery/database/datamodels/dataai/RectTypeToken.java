/*
 * Captures the Rect type for Gson, used by PGAiConverters.toRect.
 */
package com.talrevex.gallery.database.datamodels.dataai;

import android.graphics.Rect;

import com.google.gson.reflect.TypeToken;

public final class RectTypeToken extends TypeToken<Rect> {
}
