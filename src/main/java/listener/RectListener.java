package listener;

import android.graphics.RectF;

/** Told when the crop overlay's frame changes. */
public interface RectListener {
    void onRectChanged(RectF cropRect);
}
