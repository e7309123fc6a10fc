/*
 * Converts app types to and from storable primitives. Enums become ordinals or names, UUIDs and
 * purchase records become strings, and an OperationResult2 goes through Gson JSON. Methods come in
 * from/to pairs that must stay inverse for a stored value to read back. The ordinal pairs write an
 * int but read a String, accepting either the constant name or the ordinal digits. The Gson
 * converters swallow errors and yield null, while the enum and UUID readers let parsing exceptions
 * propagate.
 */
package com.talrevex.gallery.database.dataconverters;

import app.ui.activityutils.PurchaseFormatter;
import app.ui.activityutils.PurchaseParser;

import androidx.annotation.Keep;

import com.talrevex.gallery.billiap.DataWrappers;
import com.talrevex.gallery.moredata.morefileOperations.FileOperationType;

import app.data.room.PinPurpose;
import app.data.room.OperationResult2;
import app.data.room.ScanMode;

import app.album.LoadingStatus;

import java.lang.reflect.Type;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import app.gallery.MediaType;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

@Keep
public final class PGConverters {
    public final String fromRoomFileResponse(OperationResult2 data) {
        String string = null;
        try {
            // The TypeToken subclass supplies OperationResult2 as the declared type, so Gson
            // serializes by that type rather than by the runtime class.
            Type type = new RoomFileResponseWriteType().getType();
            string = new Gson().toJson(data, type);
        } catch (Exception e) {
            // serialization failures are stored as null
        }
        return string;
    }

    public final OperationResult2 toRoomFileResponse(String data) {
        OperationResult2 response = null;
        try {
            Type type = new RoomFileResponseReadType().getType();
            // The cast matches the TypeToken's type argument. Any Gson parse error, including
            // malformed JSON, falls into the catch.
            response = (OperationResult2) new Gson().fromJson(data, type);
        } catch (Exception e) {
            // unreadable data is returned as null
        }
        return response;
    }

    public final int fromAlbumItemType(MediaType value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Ordinals depend on MediaType declaration order, so reordering or inserting constants
        // changes what already-stored numbers mean.
        return value.ordinal();
    }

    public final int fromFileOperations(FileOperationType value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value.ordinal();

    }

    public final String fromLoadingStatus(LoadingStatus value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Names survive reordering but not renaming. toLoadingStatus throws
        // IllegalArgumentException for a name that is no longer declared.
        return value.name();
    }

    public final String fromPurchaseInfo(DataWrappers.PurchaseInfo purchaseInfo) {
        String json = null;
        if (purchaseInfo != null) {
            // A null purchase skips the formatter and stores null; toPurchaseInfo mirrors this by
            // returning null for null input.
            json = PurchaseFormatter.format(purchaseInfo);
        }
        return json;
    }

    public final String fromPurpose(PinPurpose value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value.name();
    }

    public final String fromRoomFileAction(ScanMode value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value.name();
    }

    public final String fromUUID(UUID value) {
        Intrinsics.checkNotNullParameter(value, "value");
        String uuid = value.toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "value.toString()");
        return uuid;
    }

    /**
     * Accepts both forms: a constant name, or the ordinal digits written by fromAlbumItemType. For
     * "1", valueOf fails, so values()[1], the second constant, is returned. Unknown non-numeric
     * text throws NumberFormatException, and an out-of-range number throws
     * ArrayIndexOutOfBoundsException.
     */
    public final MediaType toAlbumItemType(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        try {
            return MediaType.valueOf(value);
        } catch (IllegalArgumentException e) {
            return MediaType.values()[Integer.parseInt(value)];
        }
    }

    /**
     * Uses the same name-then-ordinal fallback as toAlbumItemType, pairing with the ordinal
     * written by fromFileOperations.
     */
    public final FileOperationType toFileOperations(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        try {
            return FileOperationType.valueOf(value);
        } catch (IllegalArgumentException e) {
            return FileOperationType.values()[Integer.parseInt(value)];
        }
    }

    public final LoadingStatus toLoadingStatus(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return LoadingStatus.valueOf(value);
    }

    public final DataWrappers.PurchaseInfo toPurchaseInfo(String purchaseInfo) {
        DataWrappers.PurchaseInfo info =
                null;
        if (purchaseInfo != null) {
            info = PurchaseParser.parse(purchaseInfo);
        }
        return info;
    }

    public final PinPurpose toPurpose(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return PinPurpose.valueOf(value);
    }

    public final ScanMode toRoomFileAction(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return ScanMode.valueOf(value);
    }

    public final UUID toUUID(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // UUID.fromString throws IllegalArgumentException on malformed text. Output from fromUUID
        // parses back to an equal UUID.
        return UUID.fromString(value);
    }

    /**
     * Both TypeToken subclasses capture OperationResult2. The two are identical and differ only in
     * which direction of conversion uses them.
     */
    public static final class RoomFileResponseReadType extends TypeToken<OperationResult2> {
        RoomFileResponseReadType() {}
    }

    public static final class RoomFileResponseWriteType extends TypeToken<OperationResult2> {
        RoomFileResponseWriteType() {}
    }
}
