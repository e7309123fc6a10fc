/*
 * Returns a new Handler bound to the main thread's Looper on every call.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler {


    public static final Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
