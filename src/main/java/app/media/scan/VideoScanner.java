/*
 * Checks storage permission, then hands a video scan of the given folder to a FileScanner and
 * relays its events to the listener stored for the call. It follows the same flow as the picture
 * scanner, differing in the loader type and in forwarding the folder argument.
 */
package app.media.scan;

import android.content.Context;

import app.album.FolderItem;
import app.data.room.RoomItem;
import app.media.scan2.FileScanner;
import app.ui.activityutils.AttributeResolver;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.ArrayList;

public final class VideoScanner extends MediaScanner {
    private final Context context;

    public VideoScanner(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Kotlin suspend-function convention: returns COROUTINE_SUSPENDED when the load suspends, else
     * Unit. The listener is stored first so both branches read it through getCallback.
     */
    public final Object scanMovies(String folder, boolean refresh,
                                   ScanListener scanListener, Continuation<? super Unit> continuation) {
        setCallback(scanListener);
        // Without permission only onScanFinished is sent, with no folder or file events.
        if (!AttributeResolver.hasStoragePermission(this.context)) {
            ScanListener scanListener2 = (ScanListener)getCallback();
            if (scanListener2 != null) {
                scanListener2.onScanFinished();
            }
        } else {
            Context context = this.context;
            FileScanner mediaLoader = new FileScanner();
            this.scanner = mediaLoader;
            // Each relay method fetches the current callback at call time, so replacing it with
            // setCallback mid-load redirects the remaining events.
            if (mediaLoader.load(context, refresh, folder, new ScanListener() {

                @Override
                public void onScanFinished() {
                    ScanListener scanListener = (ScanListener)VideoScanner.this.getCallback();
                    if (scanListener != null) {
                        scanListener.onScanFinished();
                    }
                }

                @Override
                public void onDirectoriesFound(ArrayList<FolderItem> albums) {
                    ScanListener scanListener = (ScanListener)VideoScanner.this.getCallback();
                    if (scanListener != null) {
                        scanListener.onDirectoriesFound(albums);
                    }
                }

                @Override
                public void onFilesFound(ArrayList<RoomItem> items) {
                    ScanListener scanListener = (ScanListener)VideoScanner.this.getCallback();
                    if (scanListener != null) {
                        scanListener.onFilesFound(items);
                    }
                }
            }, continuation) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        return Unit.INSTANCE;
    }

}
