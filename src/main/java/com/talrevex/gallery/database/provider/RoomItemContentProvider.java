/*
 * A content provider whose only working operation is insert on the tableItems path. Given a "path"
 * value, insert builds a RoomItem from the file's name, parent folder and modification time, and
 * saves it through AlbumDataSource. Delete and update always report zero rows and query always
 * returns null, so callers can add items through it but not read or change them. The UriMatcher is
 * filled in the constructor, before onCreate runs. getType reports an item MIME type only for the
 * matched path.
 */
package com.talrevex.gallery.database.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.album.source.AlbumDataSource;

import app.data.room.RoomItem;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import app.gallery.MediaType;
import app.gallery.OverlayDrawables;
import app.ui.activityutils.PathUtils;

public final class RoomItemContentProvider extends ContentProvider {

    private final String authority = "com.talrevex.gallery.database.provider.RoomItemContentProvider";

    /**
     * Maps the tableItems path to code 1, which getType and insert check before doing anything.
     */
    private final UriMatcher uriMatcher;

    public RoomItemContentProvider() {
        // -1 is UriMatcher.NO_MATCH, the code returned for any URI that fits no registered
        // pattern.
        this.uriMatcher = new UriMatcher(-1);
        this.uriMatcher.addURI(authority, "tableItems", 1);
    }

    @Override
    public boolean onCreate() {
        // Reports successful start-up without preparing anything; insert creates its own
        // AlbumDataSource on each call instead.
        return true;
    }

    @Override
    @Nullable
    public String getType(@NonNull Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        String str;
        if (this.uriMatcher.match(uri) == 1) {
            // For a matched URI this yields "vnd.android.cursor.item/" followed by the authority
            // and ".tableItems"; any other URI gets null.
            str = "vnd.android.cursor.item/" + authority + ".tableItems";
        } else {
            str = null;
        }
        return str;
    }

    @Override
    @Nullable
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        String asString;
        Intrinsics.checkNotNullParameter(uri, "uri");
        Uri uri2 = null;
        // Returns null when the URI does not match, the context is unavailable, or no "path" value
        // was supplied. On success it returns the request URI itself, not a URI for the new row.
        if (uriMatcher.match(uri) == 1) {
            Context context = getContext();
            if (context != null) {
                if (contentValues != null) {
                    asString = contentValues.getAsString("path");
                } else {
                    asString = null;
                }
                if (asString != null) {

                    String parentPath = OverlayDrawables.getParentPath(asString);
                    MediaType mediaType = PathUtils.getMediaType(asString);
                    // File.lastModified returns 0 for a missing or unreadable file, so such an
                    // item is still saved, with a zero timestamp.
                    long lastModified = new File(asString).lastModified();
                    Intrinsics.checkNotNullExpressionValue(parentPath, "parentPath");
                    // The album name is the last segment of whatever getParentPath returns. The
                    // display name below is the last segment of the path itself, so
                    // "/sdcard/DCIM/a.jpg" gives "a.jpg".
                    String name = new File(parentPath).getName();
                    Intrinsics.checkNotNullExpressionValue(name, "File(parentPath).name");
                    String name2 = new File(asString).getName();
                    Intrinsics.checkNotNullExpressionValue(name2, "File(path).name");
                    final RoomItem newRoomItem = new RoomItem(
                            null, asString, mediaType, lastModified, -1L, parentPath, name, name2, 0L, null, 769, null
                    );
                    // A fresh AlbumDataSource is built from the provider's context for every
                    // successful insert.
                    new AlbumDataSource(context).saveItem(newRoomItem);
                    uri2 = uri;
                }
            }
        }
        return uri2;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // Deletion is not supported; zero rows are reported for any URI and selection.
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // Updates are not supported; zero rows are reported for any URI and values.
        return 0;
    }

    @Override
    @Nullable
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // Returns no cursor for any URI, so callers cannot read items back through this provider.
        return null;
    }
}
