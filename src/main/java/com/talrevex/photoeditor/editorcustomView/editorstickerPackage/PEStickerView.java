package com.talrevex.photoeditor.editorcustomView.editorstickerPackage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import app.stickers.StickerDrawable;

/**
 * Shows the image being edited with the stickers added on it, and renders both into a new bitmap.
 */
public class PEStickerView extends View {
    private final List<StickerDrawable> stickers = new ArrayList<>();
    private final Matrix imageMatrix = new Matrix();
    private Bitmap mainBitmap;
    private ImageView mainImage;

    public PEStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageView getMainImage() {
        return mainImage;
    }

    /** The image view that shows the same picture; it is hidden once the view shows it. */
    public void setMainImage(ImageView mainImage) {
        this.mainImage = mainImage;
    }

    public void setMainBitmap(Bitmap bitmap) {
        mainBitmap = bitmap;
        if (mainImage != null) {
            mainImage.setVisibility(GONE);
        }
        invalidate();
    }

    public void addSticker(StickerDrawable sticker) {
        stickers.add(sticker);
        invalidate();
    }

    /** The image with its stickers, at the image's own size; null before an image is set. */
    public Bitmap createBitmap() {
        if (mainBitmap == null) {
            return null;
        }
        Bitmap result = mainBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        for (StickerDrawable sticker : stickers) {
            sticker.draw(canvas, result.getWidth(), result.getHeight());
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mainBitmap == null) {
            return;
        }
        imageMatrix.setRectToRect(new RectF(0, 0, mainBitmap.getWidth(), mainBitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        canvas.save();
        canvas.concat(imageMatrix);
        canvas.drawBitmap(mainBitmap, 0, 0, null);
        for (StickerDrawable sticker : stickers) {
            sticker.draw(canvas, mainBitmap.getWidth(), mainBitmap.getHeight());
        }
        canvas.restore();
    }
}
