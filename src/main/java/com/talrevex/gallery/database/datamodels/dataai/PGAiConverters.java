/*
 * Room type converters that turn column values to and from strings. PeopleFilter enums are stored
 * by constant name. Float arrays, Points and Rects are written through PurchaseFormatter and read
 * back with Gson, using the TypeToken subclasses in this package. Each nullable converter maps
 * null to null, and every Gson read builds a new Gson instance for that call.
 */
package com.talrevex.gallery.database.datamodels.dataai;

import app.ui.activityutils.PurchaseFormatter;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import app.face.model.PeopleFilter;

import com.google.gson.Gson;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class PGAiConverters {

    @TypeConverter
    @Nullable
    public final String fromAiTypePeople(@org.jetbrains.annotations.NotNull PeopleFilter aiType) {
        Intrinsics.checkNotNullParameter(aiType, "aiType");
        return aiType.name();
    }

    @TypeConverter
    @Nullable
    public final PeopleFilter toAiTypePeople(@org.jetbrains.annotations.NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // valueOf throws IllegalArgumentException for a stored name that is not a current
        // constant, so stored names must stay in step with the enum.
        return PeopleFilter.valueOf(name);
    }

    @TypeConverter
    @Nullable
    public final List<Rect> toRectList(@Nullable String rectList) {
        if(rectList == null){
            return null;
        }else{
            // The stored text is wrapped in brackets so a comma-separated run of Rect objects
            // parses as one JSON array; for example "{..},{..}" becomes "[{..},{..}]" and yields a
            // list of two rects.
            Object fromJson = new Gson().fromJson("[" + rectList + "]", new RectListTypeToken().getType());
            return (List<Rect>) fromJson;
        }
    }

    @TypeConverter
    @Nullable
    public final String fromFloatArray(float[] floatArray) {
        String floatArrayString;
        if (floatArray != null) {
            floatArrayString = PurchaseFormatter.format(floatArray);
        } else {
            floatArrayString = null;
        }
        return floatArrayString;
    }

    @TypeConverter
    @Nullable
    public final float[] toFloatArray(@Nullable String gsonString) {
        if(gsonString == null){
            return null;
        }else{
            Object fromJson = new Gson().fromJson(gsonString, new FloatArrayTypeToken().getType());
            // Malformed JSON makes Gson throw JsonSyntaxException rather than return null, so a
            // corrupt column fails the read.
            return (float[]) fromJson;
        }
    }

    @TypeConverter
    @Nullable
    public final String fromPoint(@Nullable Point point) {
        if(point != null){
            return PurchaseFormatter.format(point);
        }else{
            return null;
        }
    }

    @TypeConverter
    @Nullable
    public final String fromRect(@Nullable Rect rect) {
        if(rect != null){
            return PurchaseFormatter.format(rect);
        }else{
            return null;
        }
    }

    @TypeConverter
    @Nullable
    public final Point toPoint(@Nullable String gsonString) {
        if(gsonString == null){
            return null;
        }else{
            Object fromJson = new Gson().fromJson(gsonString, new PointTypeToken().getType());
            // Gson fills the Point's fields from the JSON object through reflection; the cast
            // depends on PointTypeToken naming Point as the target type.
            return (Point) fromJson;
        }
    }

    @TypeConverter
    @Nullable
    public final Rect toRect(@Nullable String gsonString) {
        if(gsonString == null){
            return null;
        }else{
            Object fromJson = new Gson().fromJson(gsonString, new RectTypeToken().getType());
            return (Rect) fromJson;
        }
    }
}
