/*
 * Stand-in for the crop view of the simplecropview library, which is not served here. Only what
 * this project's crop screen calls: it shows the image with the crop frame, the largest centred
 * rectangle of the chosen aspect ratio, turns or mirrors the image, and cuts out the frame.
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CropImageView extends AppCompatImageView {
    /** The frame's aspect ratio, width to height; FREE takes the whole image. */
    public enum CropMode {
        FREE(0, 0), SQUARE(1, 1), RATIO_4_3(4, 3), RATIO_16_9(16, 9);

        final int width;
        final int height;

        CropMode(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap image;
    private CropMode cropMode = CropMode.FREE;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
        super.setImageBitmap(bitmap);
    }

    public CropMode getCropMode() {
        return cropMode;
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        invalidate();
    }

    /** Turns the image by a multiple of 90 degrees, clockwise for positive ones. */
    public void rotateImage(int degrees) {
        transform(new Matrix() {{ postRotate(degrees); }});
    }

    public void flip(boolean horizontal) {
        transform(new Matrix() {{ preScale(horizontal ? -1 : 1, horizontal ? 1 : -1); }});
    }

    private void transform(Matrix matrix) {
        if (image != null) {
            setImageBitmap(Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true));
        }
    }

    /** The frame in the image's pixels. */
    public Rect getCropRect() {
        int width = image.getWidth();
        int height = image.getHeight();
        if (cropMode == CropMode.FREE) {
            return new Rect(0, 0, width, height);
        }
        int frameWidth = width;
        int frameHeight = width * cropMode.height / cropMode.width;
        if (frameHeight > height) {
            frameHeight = height;
            frameWidth = height * cropMode.width / cropMode.height;
        }
        int left = (width - frameWidth) / 2;
        int top = (height - frameHeight) / 2;
        return new Rect(left, top, left + frameWidth, top + frameHeight);
    }

    /** The part of the image inside the frame; null before an image is set. */
    public Bitmap getCroppedBitmap() {
        if (image == null) {
            return null;
        }
        Rect frame = getCropRect();
        return Bitmap.createBitmap(image, frame.left, frame.top, frame.width(), frame.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image == null) {
            return;
        }
        RectF frame = new RectF(getCropRect());
        getImageMatrix().mapRect(frame);
        frame.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(frame, framePaint);
    }
}
