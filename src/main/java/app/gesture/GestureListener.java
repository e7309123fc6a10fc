package app.gesture;

public interface GestureListener {

    /**
     * 滑动
     * @param deltaX 水平x
     * @param deltaY 垂直y
     */
    void onDrag(float deltaX, float deltaY);
    /**
     * BaseGestureDetector passes velocities in pixels per second, with their signs reversed.
     */
    void onFling(float startX, float startY, float velocityX, float velocityY);
    void onScale(float scaleFactor, float focusX, float focusY);
}
