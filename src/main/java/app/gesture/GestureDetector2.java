/*
 * Contract for a touch detector: consume events, take a listener, report drag and tracking state.
 */
package app.gesture;

import android.view.MotionEvent;

public interface GestureDetector2 {

    boolean onTouchEvent(MotionEvent ev);
    void setListener(GestureListener listener);
    boolean isDragging();
    boolean isTracking();
}
