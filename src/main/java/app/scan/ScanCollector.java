/*
 * Declares the callbacks a folder scan drives, per folder and per file, and build, which returns
 * the collected folders as a ScanResult.
 */
package app.scan;

import android.content.Context;

import androidx.annotation.Nullable;

import app.album.FolderItem;

import java.io.File;
import java.util.ArrayList;

public abstract class ScanCollector {

    /**
     * The constructor is package-private, so only classes in app.scan can extend this class.
     */
    ScanCollector() {
    }

    public abstract void addFile(@Nullable Context context, File file);

    public abstract void startFolder(@Nullable Context context, File file);

    public abstract void finishFolder(@Nullable Context context);

    public abstract ScanResult build();

    public static class ScanResult {
        public ArrayList<FolderItem> folders;
    }
}
