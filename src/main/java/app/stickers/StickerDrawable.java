package app.stickers;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** A sticker placed on the sticker view: its drawable, centred at a point, at a width relative to the image's. */
public class StickerDrawable {
    private final Drawable drawable;
    private float centerX = 0.5f;
    private float centerY = 0.5f;
    private float widthFraction = 1f / 3f;

    public StickerDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    /** Draws the sticker on a canvas of the image's size. */
    public void draw(Canvas canvas, int imageWidth, int imageHeight) {
        int width = Math.max(1, Math.round(imageWidth * widthFraction));
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        int height = intrinsicWidth > 0 && intrinsicHeight > 0 ? Math.round(width * (float) intrinsicHeight / intrinsicWidth) : width;
        int left = Math.round(imageWidth * centerX - width / 2f);
        int top = Math.round(imageHeight * centerY - height / 2f);
        drawable.setBounds(left, top, left + width, top + height);
        drawable.draw(canvas);
    }
}
