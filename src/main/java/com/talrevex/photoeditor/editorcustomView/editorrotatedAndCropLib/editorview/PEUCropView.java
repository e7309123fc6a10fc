/*
 * Hosts a gesture crop image view and an overlay view inflated from one layout and keeps the two
 * in step. A crop ratio reported by the image view becomes the overlay's target aspect ratio, and
 * a rectangle changed in the overlay becomes the image view's crop rect. Both children read
 * settings from the same styled attributes during construction.
 */
package com.talrevex.photoeditor.editorcustomView.editorrotatedAndCropLib.editorview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.talrevex.photoeditor.R;

import app.listener.FloatListener;
import listener.RectListener;

public class PEUCropView extends FrameLayout {

    private PEGestureCropImageView cropImageView;
    private final PEOverlayView overlayView;

    public PEUCropView(Context context, AttributeSet attrs) {
        this(context, attrs,(int)0);
    }

    public PEUCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to this frame is what lets the two findViewById lookups below find the
        // children.
        LayoutInflater.from(context).inflate(R.layout.layout_crop_view, this, true);
        cropImageView = (PEGestureCropImageView) findViewById(R.id.cropImageView);
        overlayView = (PEOverlayView) findViewById(R.id.overlayView);
        // One TypedArray feeds both children and is recycled only after both have read it.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PEUCropView);
        overlayView.applyAttributes(a);
        cropImageView.processStyledAttributes(a);
        a.recycle();
        setupListeners();
    }

    private void setupListeners() {
        cropImageView.setCropBoundsChangeListener(new FloatListener() {
            @Override
            public void onFloatChanged(float cropRatio) {
                overlayView.setTargetAspectRatio(cropRatio);
            }

        });
        overlayView.setOverlayViewChangeListener(new RectListener() {
            @Override
            public void onRectChanged(RectF cropRect) {
                cropImageView.setCropRect(cropRect);
            }

        });
    }

    public PEGestureCropImageView getCropImageView() {
        return this.cropImageView;
    }

    public PEOverlayView getOverlayView() {
        return this.overlayView;
    }

    /**
     * Returning false tells the framework this is not a scrolling container, so children show
     * pressed state at once.
     */
    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

}
