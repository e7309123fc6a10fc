/*
 * Listener type that adds folder and file result events to the base scanner's finish callback.
 */
package app.media.scan;

import app.album.FolderItem;
import app.data.room.RoomItem;

import java.util.ArrayList;

public abstract class ScanListener implements MediaScanner.Callback {
    public abstract void onDirectoriesFound(ArrayList<FolderItem> arrayList);

    public abstract void onFilesFound(ArrayList<RoomItem> arrayList);
}
