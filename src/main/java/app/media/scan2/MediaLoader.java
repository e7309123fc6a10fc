/*
 * Base loader that stores the ScanListener before delegating to loadFiles, which subclasses
 * implement and which report through getCallback. load passes the coroutine suspend marker through
 * and otherwise returns Unit.
 */
package app.media.scan2;

import android.content.Context;

import app.media.scan.ScanListener;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class MediaLoader {
    private ScanListener callback;

    public final Object load(Context context, boolean useDateModified, String path, ScanListener listener, Continuation<? super Unit> continuation) {
        this.callback = listener;
        Object loadFiles = loadFiles(context, useDateModified, path, continuation);
        // Any return other than the suspend marker, including FileScanner's null, becomes Unit.
        return loadFiles == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? loadFiles : Unit.INSTANCE;
    }

    public abstract Object loadFiles(Context context, boolean useDateModified, String path, Continuation<? super Unit> continuation);

    public final ScanListener getCallback() {
        return this.callback;
    }
}
