/*
 * Keeps the crop frame as the largest rectangle of the target aspect ratio centred in the view. It
 * recomputes the frame when the size or the ratio changes, reports it to the listener and redraws.
 * onDraw dims the four bands around the frame and then outlines it. Until the view has a size and
 * the ratio is positive, the frame stays empty and nothing is drawn.
 */
package com.talrevex.photoeditor.editorcustomView.editorrotatedAndCropLib.editorview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.talrevex.photoeditor.R;

import listener.RectListener;

/**
 * The crop frame over the image: the largest centred rectangle of the target aspect ratio, with
 * the area outside it dimmed. Each new frame is reported to the listener.
 */
public class PEOverlayView extends View {
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cropRect = new RectF();
    private float targetAspectRatio;
    private int freestyleCropMode;
    private RectListener listener;

    public PEOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
    }

    public void applyAttributes(TypedArray a) {
        // These defaults apply when the attribute is absent.
        dimPaint.setColor(a.getColor(R.styleable.PEUCropView_cropDimmedColor, 0x8C000000));
        framePaint.setColor(a.getColor(R.styleable.PEUCropView_cropFrameColor, Color.WHITE));
    }

    public void setOverlayViewChangeListener(RectListener listener) {
        this.listener = listener;
    }

    /** 0 keeps the frame fixed; the frame is never moved by touch here. */
    public void setFreestyleCropMode(int mode) {
        freestyleCropMode = mode;
    }

    public void setTargetAspectRatio(float ratio) {
        targetAspectRatio = ratio;
        updateCropRect();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateCropRect();
    }

    private void updateCropRect() {
        int width = getWidth();
        int height = getHeight();
        // Returning here keeps the previous frame and does not notify the listener.
        if (width == 0 || height == 0 || targetAspectRatio <= 0) {
            return;
        }
        float frameWidth = width;
        // The frame starts at full width and falls back to full height when that would be too
        // tall; a 1000 by 800 view with ratio 1 gets an 800 by 800 frame at left 100, top 0.
        float frameHeight = width / targetAspectRatio;
        if (frameHeight > height) {
            frameHeight = height;
            frameWidth = height * targetAspectRatio;
        }
        float left = (width - frameWidth) / 2f;
        float top = (height - frameHeight) / 2f;
        cropRect.set(left, top, left + frameWidth, top + frameHeight);
        if (listener != null) {
            // The field itself is passed, and each later update changes that same object in place.
            listener.onRectChanged(cropRect);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect.isEmpty()) {
            return;
        }
        // The top and bottom bands span the full width and the side bands only the frame's height,
        // so no area is dimmed twice.
        canvas.drawRect(0, 0, getWidth(), cropRect.top, dimPaint);
        canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect, framePaint);
    }
}
