/*
 * Checks storage permission, then hands the picture scan to a MediaStoreLoader and relays its
 * folder, file and finish events to the listener set for the call.
 */
package app.media.scan;

import android.content.Context;

import app.album.FolderItem;
import app.data.room.RoomItem;
import app.media.scan2.MediaStoreLoader;
import app.ui.activityutils.AttributeResolver;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.ArrayList;

public final class PictureScanner extends MediaScanner {
    private final Context context;

    public PictureScanner(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * Follows Kotlin's suspend-function convention: the continuation goes to the loader, and
     * COROUTINE_SUSPENDED is returned when the load suspends, otherwise Unit. The listener is
     * stored first so both branches below can read it through getCallback.
     */
    public final Object scanPictures(boolean refresh, ScanListener scanListener, Continuation<? super Unit> continuation) {
        setCallback(scanListener);
        // Without storage permission only onScanFinished is sent; no folder or file events arrive,
        // so a listener must not wait for them.
        if (!AttributeResolver.hasStoragePermission(this.context)) {
            ScanListener scanListener2 = (ScanListener) getCallback();
            if (scanListener2 != null) {
                scanListener2.onScanFinished();
            }
        } else {
            Context context = this.context;
            MediaStoreLoader mediaLoader = new MediaStoreLoader();
            // Stored in the base class field so it holds the loader used for this scan.
            this.scanner = mediaLoader;
            // A null folder is passed here. Each relay method re-reads getCallback when it runs,
            // so a later setCallback on this scanner redirects events still coming from this load.
            if (mediaLoader.load(context, refresh, null, new ScanListener() {
                @Override
                public void onScanFinished() {
                    ScanListener scanListener = (ScanListener) PictureScanner.this.getCallback();
                    if (scanListener != null) {
                        scanListener.onScanFinished();
                    }
                }

                @Override
                public void onDirectoriesFound(ArrayList<FolderItem> albums) {
                    ScanListener scanListener = (ScanListener) PictureScanner.this.getCallback();
                    if (scanListener != null) {
                        scanListener.onDirectoriesFound(albums);
                    }
                }

                @Override
                public void onFilesFound(ArrayList<RoomItem> items) {
                    ScanListener scanListener = (ScanListener) PictureScanner.this.getCallback();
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
