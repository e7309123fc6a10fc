/*
 * Singleton holding absolute paths of the hidden .thumbnails folders under the shared Pictures and
 * Movies directories, built once at class load, plus a factory for a placeholder album that
 * carries one error entry.
 */
package app.media.scan;

import android.os.Environment;

import app.album.AlbumItem;
import app.album.FolderItem;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class ThumbnailDirectories {
    public static final ThumbnailDirectories INSTANCE = new ThumbnailDirectories();
    private static final List<String> thumbnailDirs;

    static {
        // Each path is the external storage root, a slash, then for example Pictures/.thumbnails.
        // The list is fixed at class load, so later storage changes are not reflected.
        Iterable<String> relativeDirs = CollectionsKt.listOf(new String[]{Environment.DIRECTORY_PICTURES + "/.thumbnails", Environment.DIRECTORY_MOVIES + "/.thumbnails"});
        // collectionSizeOrDefault gives the list size as a capacity hint, falling back to 10 for
        // non-collections.
        ArrayList<String> dirs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(relativeDirs, 10));
        for (String relativeDir : relativeDirs) {
            dirs.add(Environment.getExternalStorageDirectory() + "/" + relativeDir);
        }

        thumbnailDirs = dirs;
    }

    public static final FolderItem buildErrorAlbum() {
        // The folder gets the path "ERROR" and holds a single error entry made by AlbumItem.
        FolderItem folder = (new FolderItem()).withPath("ERROR");
        folder.getEntries().add(AlbumItem.Companion.createError());
        return folder;
    }

    private ThumbnailDirectories() {
    }

    public final List<String> getDirectories() {
        return thumbnailDirs;
    }
}
