/*
 * Builds a ModernGestureDetector and attaches the given listener before returning it, so callers
 * get a detector that is ready to use.
 */
package app.gesture;

import android.content.Context;

public final class GestureDetectors {

    public static GestureDetector2 create(Context context, GestureListener listener) {
        GestureDetector2 detector = new ModernGestureDetector(context);
        detector.setListener(listener);
        return detector;
    }
}
