/*
 * Unwraps an AlbumWithOther into its album item list. FolderViewModel passes it to
 * Transformations.map for group-album LiveData, and the one shared INSTANCE holds no state.
 */
package app.folder;

import java.util.ArrayList;

import app.album.FolderItem;
import app.album.source.AlbumWithOther;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ItemsExtractor extends Lambda<ArrayList<FolderItem>> implements Function1<AlbumWithOther, ArrayList<FolderItem>> {

    public static final ItemsExtractor INSTANCE = new ItemsExtractor();

    ItemsExtractor() {
        super(1);
    }

    @Override
    public final ArrayList<FolderItem> invoke(AlbumWithOther it) {
        return it.getAlbumItems();
    }
}
