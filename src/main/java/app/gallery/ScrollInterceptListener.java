/*
 * Only watches touches to toggle the parent's interception and never consumes one, so the
 * RecyclerView still handles every event itself.
 */
package app.gallery;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

// Stops the parent from intercepting touches once a horizontal drag passes a small threshold.
public final class ScrollInterceptListener implements RecyclerView.OnItemTouchListener {

    /**
     * Holds the X of the last ACTION_DOWN, the reference point for the drag threshold.
     */
    private float startX;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(recyclerView, "rv");
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        int action = motionEvent.getAction();
        // The action codes are 0 down, 1 up, 2 move and 3 cancel. getAction is unmasked, so
        // secondary-pointer events fall through to return false.
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    // The threshold is 5 pixels of horizontal travel; for example, a down at 100
                    // and a move to 106 block the parent's interception.
                    if (Math.abs(motionEvent.getX() - this.startX) > 5.0f) {
                        recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                        return false;
                    }
                    return false;
                } else if (action != 3) {
                    return false;
                }
            }
            // Up and cancel let the parent intercept again for the next gesture.
            recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
            return false;
        }
        this.startX = motionEvent.getX();
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(recyclerView, "rv");
        Intrinsics.checkNotNullParameter(motionEvent, "e");
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean z) {

    }
}
