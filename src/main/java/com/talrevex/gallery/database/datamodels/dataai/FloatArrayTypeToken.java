/*
 * Captures the float[] type so Gson in PGAiConverters.toFloatArray can deserialize into it.
 */
package com.talrevex.gallery.database.datamodels.dataai;

import com.google.gson.reflect.TypeToken;

public final class FloatArrayTypeToken extends TypeToken<float[]> {
}
