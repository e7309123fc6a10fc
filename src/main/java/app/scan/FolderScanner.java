/*
 * Groups scanned files into FolderItem lists. startFolder opens a current folder, and addFile
 * appends each non-empty regular file that AlbumItem.fromPath accepts. finishFolder keeps the
 * folder only if it received entries, and build hands the kept folders over. startFolder must come
 * before addFile, because addFile writes into the current folder.
 */
package app.scan;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import app.album.AlbumItem;
import app.album.FolderItem;

import java.io.File;
import java.util.ArrayList;

public class FolderScanner extends ScanCollector {

    private ArrayList<FolderItem> folders = new ArrayList<>();
    /**
     * This holds the folder being filled. It is null before the first startFolder and after a kept
     * folder is finished.
     */
    private FolderItem mFolder;

    @Override
    public ScanResult build() {
        final ScanResult scanResult = new ScanResult();
        scanResult.folders = this.folders;
        // A fresh list is created so that later scans do not add to the result already returned.
        this.folders = new ArrayList<>();
        return scanResult;

    }

    public void finishFolder(@Nullable final Context context) {

        if (mFolder != null) {
            // An empty folder is neither added nor cleared here. The next startFolder replaces it.
            if (mFolder.getEntries().size() > 0) {
                folders.add(mFolder);
                mFolder = null;

            }
        }
    }

    @Override
    public void addFile(@Nullable Context context, File file) {
        if (context == null) {
            // Priority 7 is Log.ASSERT. Without a context, the file is skipped.
            Log.println(7, "Context", "Null");
            return;
        }

        AlbumItem item = AlbumItem.Companion.fromPath(context, file.getPath());

        if (item != null && file.isFile() && file.length() > 0)
            mFolder.getEntries().add(item);
    }

    @Override
    public void startFolder(@Nullable Context context, File file) {
        mFolder = new FolderItem().withPath(file.getPath());
    }
}
