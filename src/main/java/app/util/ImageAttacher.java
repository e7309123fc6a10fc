/*
 * Reports a single tap on an image view as fractions of the view's size, so a tap at x=150 on a
 * 300-pixel-wide view gives 0.5. The constructor takes over the view's touch listener and sends
 * every touch to a gesture detector. The detector calls the listener set through
 * setOnPhotoTapListener once a tap is confirmed. cancel drops both the listener and the touch
 * listener.
 */
package app.util;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Reports single taps on an image as fractions of its width and height, until cancelled.
 */
public final class ImageAttacher {

    public interface OnPhotoTapListener {
        void onPhotoTap(ImageView view, float x, float y);
    }

    private final ImageView imageView;
    private OnPhotoTapListener tapListener;

    @SuppressLint("ClickableViewAccessibility")
    public ImageAttacher(ImageView imageView) {
        this.imageView = imageView;
        GestureDetector detector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A view that is not laid out yet has zero size, and dividing by it would give no
                // usable fraction.
                if (tapListener == null || imageView.getWidth() == 0 || imageView.getHeight() == 0) {
                    return false;
                }
                tapListener.onPhotoTap(imageView, e.getX() / imageView.getWidth(), e.getY() / imageView.getHeight());
                return true;
            }
        });
        imageView.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.tapListener = listener;
    }

    public void cancel() {
        tapListener = null;
        imageView.setOnTouchListener(null);
    }
}
