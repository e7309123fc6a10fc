package com.talrevex.photoeditor.editorcustomView.editorrotatedAndCropLib.editorview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.talrevex.photoeditor.R;

import app.listener.FloatListener;

/**
 * The image of the crop view. It turns the image by the angle that rotate() adds up, shows it
 * centred in the view, and cuts out the part under the overlay's frame.
 */
public class PEGestureCropImageView extends AppCompatImageView {
    private final Matrix displayMatrix = new Matrix();
    private Bitmap sourceBitmap;
    private Bitmap rotatedBitmap;
    private float angle;
    private float targetAspectRatio;
    private RectF cropRect;
    private FloatListener cropBoundsChangeListener;
    private CropImageListeners.TransformImageListener transformImageListener;

    public PEGestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /** Reads the fixed aspect ratio of the frame, 0 for the image's own. */
    public void processStyledAttributes(TypedArray a) {
        targetAspectRatio = a.getFloat(R.styleable.PEUCropView_cropAspectRatio, 0f);
    }

    public void setCropBoundsChangeListener(FloatListener listener) {
        cropBoundsChangeListener = listener;
    }

    public void setTransformImageListener(CropImageListeners.TransformImageListener listener) {
        transformImageListener = listener;
    }

    /** The overlay's frame, in this view's coordinates. */
    public void setCropRect(RectF cropRect) {
        this.cropRect = new RectF(cropRect);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap;
        angle = 0f;
        applyTransform();
    }

    /** Turns the image by the given degrees, clockwise. */
    public void rotate(float degrees) {
        if (transformImageListener != null) {
            transformImageListener.onTransformStart();
        }
        angle = (angle + degrees) % 360f;
        applyTransform();
        if (transformImageListener != null) {
            transformImageListener.onRotationChanged(angle);
        }
    }

    /** The image moves only through rotate(), which applies at once, so no move is ever in progress. */
    public void cancelTransform() {
    }

    /** Shows the image at its current angle, fitted in the view, and tells the overlay its aspect ratio. */
    public void applyTransform() {
        if (sourceBitmap == null) {
            return;
        }
        Matrix rotation = new Matrix();
        rotation.postRotate(angle);
        rotatedBitmap = angle == 0f ? sourceBitmap
                : Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), rotation, true);
        super.setImageBitmap(rotatedBitmap);
        updateDisplayMatrix();
        if (cropBoundsChangeListener != null) {
            cropBoundsChangeListener.onFloatChanged(targetAspectRatio > 0 ? targetAspectRatio
                    : (float) rotatedBitmap.getWidth() / rotatedBitmap.getHeight());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateDisplayMatrix();
    }

    private void updateDisplayMatrix() {
        if (rotatedBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        displayMatrix.setRectToRect(new RectF(0, 0, rotatedBitmap.getWidth(), rotatedBitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(displayMatrix);
    }

    /** The turned image, cut to the frame when one is set; null before an image is set. */
    public Bitmap getCroppedBitmap() {
        if (rotatedBitmap == null) {
            return null;
        }
        if (cropRect == null || getWidth() == 0) {
            return rotatedBitmap;
        }
        Matrix inverse = new Matrix();
        displayMatrix.invert(inverse);
        RectF area = new RectF(cropRect);
        inverse.mapRect(area);
        if (!area.intersect(0, 0, rotatedBitmap.getWidth(), rotatedBitmap.getHeight())) {
            return rotatedBitmap;
        }
        int left = Math.round(area.left);
        int top = Math.round(area.top);
        int width = Math.max(1, Math.min(Math.round(area.width()), rotatedBitmap.getWidth() - left));
        int height = Math.max(1, Math.min(Math.round(area.height()), rotatedBitmap.getHeight() - top));
        return Bitmap.createBitmap(rotatedBitmap, left, top, width, height);
    }
}
