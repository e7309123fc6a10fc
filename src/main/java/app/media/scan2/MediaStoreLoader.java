/*
 * Loads every image and video row from the MediaStore files table of the current volume, turns
 * each into a RoomItem with path, media type, date, id, parent folder and display name, and
 * delivers the whole list to onFilesFound in one call. The companion's getPathFromUri resolves a
 * content Uri to a file path.
 */
package app.media.scan2;

import app.ui.activityutils.PathUtils;
import app.gallery.MediaType;
import app.gallery.OverlayDrawables;
import app.gallery.StorageUtils;
import app.data.room.RoomItem;
import app.media.scan.ScanListener;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;

public final class MediaStoreLoader extends MediaLoader {
    public static final Companion companion = new Companion(null);
    /**
     * Android Q and later also request relative_path and bucket_display_name.
     */
    private final String[] projection = StorageUtils.isQOrLater() ? new String[]{"_data", "mime_type", "date_modified", "_id", "_display_name", "relative_path", "bucket_display_name"} : new String[]{"_data", "mime_type", "date_modified", "_id", "_display_name"};

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Returns the first row's _data value, falling back to uri.getPath() when the query gives
         * no cursor, no _data column or no rows.
         */
        public final String getPathFromUri(Context context, Uri uri) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(uri, "uri");
            Cursor query = context.getContentResolver().query(uri, null, null, null, null);
            if (query == null) {
                return uri.getPath();
            }
            int columnIndex = query.getColumnIndex("_data");
            String string = (columnIndex >= 0 && query.moveToFirst()) ? query.getString(columnIndex) : uri.getPath();
            query.close();
            return string;
        }
    }

    @Override
    public Object loadFiles(Context context, boolean preferDateModified, String filter, Continuation<? super Unit> $completion) {
        Uri it = MediaStore.Files.getContentUri(StorageUtils.getVolumeName());
        // MediaStore media_type 1 is image and 3 is video; no sort order is given, so rows come in
        // provider order.
        String selection = "media_type=1 OR media_type=3";
        Cursor queryCursor = context.getContentResolver().query(it, this.projection, selection, null, null);
        // With no cursor the callback is not called at all.
        if (queryCursor == null) {
            return Unit.INSTANCE;
        }
        int pathColumn = queryCursor.getColumnIndex("_data");
        int idColumn = queryCursor.getColumnIndex("_id");
        int nameColumn = queryCursor.getColumnIndex("_display_name");
        int dateColumn = queryCursor.getColumnIndex("date_modified");
        ArrayList files = new ArrayList();
        if (queryCursor.moveToFirst()) {
            do {
                // A row that throws, such as one whose path or display name fails the null checks
                // below, is skipped and the rest still load.
                try {
                    String path = queryCursor.getString(pathColumn);
                    String folderPath = OverlayDrawables.getParentPath(path);
                    long dateAdded;
                    Intrinsics.checkNotNullExpressionValue(path, "path");
                    MediaType type = PathUtils.getMediaType(path);
                    try {
                        // date_modified is in seconds, so a value of 5 becomes 5000 ms to match
                        // File.lastModified; otherwise the file's own time is used, and if that
                        // throws the column value is used instead.
                        dateAdded = preferDateModified ? queryCursor.getLong(dateColumn) * 1000 : new File(path).lastModified();
                    } catch (Exception e) {
                        dateAdded = queryCursor.getLong(dateColumn) * 1000;
                    }
                    long id = queryCursor.getLong(idColumn);
                    Intrinsics.checkNotNullExpressionValue(folderPath, "parentPath");
                    File file = new File(folderPath);
                    // The folder name is the last segment of the parent path, so a parent of /a/b
                    // gives b.
                    String name = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "File(parentPath).name");
                    String string = queryCursor.getString(nameColumn);
                    Intrinsics.checkNotNullExpressionValue(string, "cursor.getString(displayNameColumn)");
                    files.add(new RoomItem(null, path, type, dateAdded, id, folderPath, name, string, 0L, null, 769, null));
                } catch (Exception e2) {
                }
            } while (queryCursor.moveToNext());
        }
        queryCursor.close();
        // All rows reach the callback together, after the cursor is closed.
        ScanListener callback = getCallback();
        if (callback != null) {
            callback.onFilesFound(files);
        }
        return Unit.INSTANCE;
    }
}
