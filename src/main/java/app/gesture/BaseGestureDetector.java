/*
 * Turns a stream of touch events into drag and fling callbacks on a GestureListener. A down event
 * starts a VelocityTracker and records the pointer position. Moves are ignored until the pointer
 * has travelled touchSlop from that point; after that, each move reports the delta since the
 * previous one. An up event that ends a drag computes velocity and may report a fling. Pointer
 * coordinates come from getActiveX and getActiveY, which a subclass must override.
 */
package app.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import app.log.LoggerProvider;

public class BaseGestureDetector implements GestureDetector2 {
    /**
     * Reference point for deltas, set on down but on move only once dragging, so before the slop
     * is crossed distance is measured from the down point.
     */
    float lastX;
    float lastY;
    final float touchSlop;
    final float minimumFlingVelocity;
    /**
     * Used without a null check on drag and fling, so setListener must run before the first drag.
     */
    protected GestureListener listener;
    private VelocityTracker velocityTracker;
    private boolean isDragging;

    public BaseGestureDetector(Context context) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
    }

    // Provided by subclasses that track an active pointer.
    float getActiveX(MotionEvent ev) {
        // The base versions always throw, so onTouchEvent works only through a subclass that
        // overrides both.
        throw new NullPointerException();
    }
    float getActiveY(MotionEvent ev) {
        throw new NullPointerException();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                velocityTracker = VelocityTracker.obtain();
                if (null != velocityTracker) {
                    velocityTracker.addMovement(event);
                } else {
                    LoggerProvider.getLogger().info("CupcakeGestureDetector", "Velocity tracker is null");
                }
                lastX = getActiveX(event);
                lastY = getActiveY(event);
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                final float x = getActiveX(event);
                final float y = getActiveY(event);
                final float dx = x - lastX;
                final float dy = y - lastY;
                if (!isDragging) {
                    // Example with touchSlop 8: a move of (3,4) gives distance 5, so no drag; a
                    // later move to (6,8) from the down point gives 10, so dragging starts and
                    // onDrag gets the whole (6,8).
                    isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }
                if (isDragging) {
                    listener.onDrag(dx, dy);
                    lastX = x;
                    lastY = y;
                    if (null != velocityTracker) {
                        velocityTracker.addMovement(event);
                    }
                }
                break;
            }
            // Cancel releases the tracker without reporting anything; isDragging keeps its value
            // until the next down, as it also does after up.
            case MotionEvent.ACTION_CANCEL:
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    if (null != velocityTracker) {
                        lastX = getActiveX(event);
                        lastY = getActiveY(event);
                        velocityTracker.addMovement(event);
                        // A unit of 1000 gives velocity per second, and the larger axis decides:
                        // with vX -1200 and vY 300 against a threshold of 1000, onFling gets
                        // (1200, -300) after negation.
                        velocityTracker.computeCurrentVelocity(1000);
                        final float vX = velocityTracker.getXVelocity();
                        final float vY = velocityTracker.getYVelocity();
                        if ((Math.max(Math.abs(vX), Math.abs(vY)) >= minimumFlingVelocity)) {
                            listener.onFling(lastX, lastY, -vX, -vY);
                        }
                    }
                }
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            default:
                break;
        }
        // Every event is reported as consumed, whatever its action.
        return true;
    }

    @Override
    public void setListener(GestureListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isDragging() {
        return isDragging;
    }

    @Override
    public boolean isTracking() {
        return false;
    }
}
