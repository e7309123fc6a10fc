/*
 * Holds a list of folder items, which may be null, and a string-to-integer map, which must not be
 * null. Equality, hashing and the text form are all built from both fields.
 */
package app.album.source;

import app.album.FolderItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Map;

public final class AlbumWithOther {

    private final ArrayList<FolderItem> albums;
    private final Map<String, Integer> albumItems;

    public AlbumWithOther(ArrayList<FolderItem> albums, Map<String, Integer> otherAlbum) {
        Intrinsics.checkNotNullParameter(otherAlbum, "otherAlbum");
        this.albums = albums;
        this.albumItems = otherAlbum;
    }

    /**
     * Returns the folder list, the same value as component1.
     */
    public final ArrayList<FolderItem> getAlbumItems() {
        return albums;
    }

    /** Path of each album in the "Other Albums" tile, with its place there (0 to 3). */
    public final Map<String, Integer> getOtherAlbum() {
        return albumItems;
    }

    /**
     * component1 and component2 return the fields in constructor order, for destructuring.
     */
    public final ArrayList<FolderItem> component1() {
        return this.albums;
    }

    public final Map<String, Integer> component2() {
        return this.albumItems;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlbumWithOther)) {
            return false;
        }
        AlbumWithOther that = (AlbumWithOther) obj;
        
        return Intrinsics.areEqual(this.albums, that.albums) &&
               Intrinsics.areEqual(this.albumItems, that.albumItems);
    }

    public int hashCode() {
        ArrayList<FolderItem> listMine = this.albums;
        // A null list counts as 0. For example, a list hash of 2 and a map hash of 5 give 2 * 31 +
        // 5 = 67.
        return ((listMine != null ? listMine.hashCode() : 0) * 31)
                + this.albumItems.hashCode();
    }

    public String toString() {
        // The text labels the list as album and the map as otherAlbum.
        return "AlbumWithOtherCount(album="
                + this.albums
                + ", otherAlbum="
                + this.albumItems
                + ")";
    }
}
