/*
 * Draws a horizontal ruler whose evenly spaced ticks slide under a fixed centre marker as the user
 * drags, and turns the drag into discrete value steps within a min–max range. onTouchEvent steps
 * the value once per move event and shifts a shared scroll offset that onDraw reads to place the
 * ticks. It reports the start of a drag, each move and its end to a RulerScrollListener. The
 * canScroll flag set by the stepping methods decides whether a move may shift the offset, so the
 * ticks stop once the value sits at a bound. A listener must be set before any touch arrives.
 */
package com.talrevex.photoeditor.editorcustomView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talrevex.photoeditor.R;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PERulerView extends View {

    private  int middleLineColor;
    private  int lineColor;
    private  float minValue;
    private  float maxValue;
    private  float stepValue;
    private  int lineStrokeWidth;
    private  int tickHeight;
    private  int tickSpacing;
    private RulerScrollListener  scrollingListener;
    /**
     * Accumulated drag distance in pixels, growing when the finger moves left; onDraw uses only
     * its remainder modulo one tick pitch, so it can grow without limit.
     */
    private float scrollOffset;
    /**
     * Set on the first non-zero move and cleared on up or cancel, so onScrollStart fires once per
     * gesture.
     */
    private boolean isScrolling;
    /**
     * Updated on down and only on accepted moves, so at a bound the next delta is still measured
     * from the last accepted point.
     */
    private float lastTouchX;
    private  float currentValue;
    private Paint  linePaint;
    private  Paint  middleLinePaint;
    private  boolean canScroll = true;
    /**
     * Reused every frame to receive the canvas clip instead of allocating a Rect per draw.
     */
    private final Rect clipBounds;

    /**
     * In onScroll, delta is positive when the finger moves left, and value is the value after that
     * event's step.
     */
    public interface RulerScrollListener {
        void onScroll(float delta, float scrollOffset, float value);

        void onScrollStart();

        void onScrollEnd();
    }



/**
 * Uses the theme-aware getColor overload on API 23 and newer.
 */
private final int getColorCompat(int id) {
        return Build.VERSION.SDK_INT >= 23 ? this.getResources().getColor(id, this.getContext().getTheme()) : this.getResources().getColor(id);
    }
/**
 * With null attrs both colours keep their default of 0, but dimensions and paints are still built.
 * The middle paint starts as a copy of the tick paint, so it keeps anti-aliasing and stroke style
 * while overriding colour, cap and width.
 */
@SuppressLint("ResourceAsColor")
    private final void initAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = this.getContext().obtainStyledAttributes(attrs, R.styleable.RulerView);

            try {
                this.middleLineColor = ta.getColor(R.styleable.RulerView_middleLineColor, this.getColorCompat(R.color.color_middle_line));
                this.lineColor = ta.getColor(R.styleable.RulerView_lineColor, this.getColorCompat(R.color.color_line));
            } finally {
                ta.recycle();
            }
        }

        this.lineStrokeWidth = this.getContext().getResources().getDimensionPixelSize(R.dimen.line_stroke_width);
        this.tickHeight = this.getContext().getResources().getDimensionPixelSize(R.dimen.tick_height);
        this.tickSpacing = this.getContext().getResources().getDimensionPixelSize(R.dimen.tick_spacing);
        this.linePaint = new Paint(1);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setStrokeWidth((float)this.lineStrokeWidth);
        this.linePaint.setColor(this.lineColor);
        this.middleLinePaint = new Paint(this.linePaint);
        this.middleLinePaint.setColor(this.middleLineColor);
        this.middleLinePaint.setStrokeCap(Paint.Cap.ROUND);
        this.middleLinePaint.setStrokeWidth((float)this.getContext().getResources().getDimensionPixelSize(R.dimen.middle_line_stroke_width));
    }

    /**
     * Changes only the number; the scroll offset is not moved and no redraw is requested.
     */
    public final void setValue(float value) {
        this.currentValue = value;
    }

    public final void setMin(float value) {
        this.minValue = value;
    }

    public final void setMax(float value) {
        this.maxValue = value;
    }

    public final void setStep(float value) {
        this.stepValue = value;
    }

    public final float getMax() {
        return maxValue;
    }
  public final float getMin() {
        return minValue;
    }
    public final float getValue() {
        return currentValue;
    }
    private final String  TAG = PERulerView.class.getSimpleName();
    public final float getStep() {
        return stepValue;
    }
    /**
     * The steppers pass 4 places to clear float drift, e.g. 99.99999 becomes 100.0, so a max of
     * 100 compares as equal.
     */
    private final float snapValue(float value, int dp) {
        return this.roundValue(value, dp);
    }
public final void setScrollingListener( RulerScrollListener scrollingListener) {
        this.scrollingListener = scrollingListener;
    }

    /**
     * Scales by 10^precision, rounds to a long and scales back, e.g. 1.23456 at precision 4 gives
     * 12345.6, then 12346, then 1.2346; a precision below 1 rounds to a whole number.
     */
    public final double roundDouble(double val, int precision) {
        double res;
        if (precision < 1) {
            res = (double) kotlin.math.MathKt.roundToLong(val);
        } else {
            double power = Math.pow((double)10, (double)precision);
            res = (double) kotlin.math.MathKt.roundToLong(val * power) / power;
        }

        return res;
    }

    /**
     * Subtracting the finger delta makes a leftward drag increase the offset; lastTouchX advances
     * only here, so the next delta is relative to this event.
     */
    private final void notifyScroll(MotionEvent event, float scrollDelta) {
        if (this.canScroll) {
            this.scrollOffset -= scrollDelta;
            this.postInvalidate();
            this.lastTouchX = event.getX();
            ((RulerScrollListener) Objects.requireNonNull(this.scrollingListener)).onScroll(-scrollDelta, this.scrollOffset, this.currentValue);
        }

    }

    /**
     * With max 100 and step 1, 99 becomes 100; on the next call 100 is not below max, so canScroll
     * is cleared and the value stays.
     */
    private final void stepForward() {
        this.currentValue = this.snapValue(this.currentValue, 4);
        if (this.currentValue < this.maxValue) {
            this.canScroll = true;
            this.currentValue += this.stepValue;
        } else {
            this.canScroll = false;
        }

    }

    /**
     * Mirror of stepForward toward min, e.g. at -100 with min -100 canScroll is cleared.
     */
    private final void stepBackward() {
        this.currentValue = this.snapValue(this.currentValue, 4);
        if (this.currentValue > this.minValue) {
            this.canScroll = true;
            this.currentValue -= this.stepValue;
        } else {
            this.canScroll = false;
        }

    }

    public final float roundValue(float value, int dp) {
        return (float)this.roundDouble((double)value, dp);
    }

    // Default-argument constructor: bit 2 of the mask drops attrs, bit 4 resets defStyle to 0.
    public PERulerView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs, (mask & 4) != 0 ? 0 : defStyle);

    }


    /**
     * Ticks are laid out at a pitch of stroke plus spacing, shifted by the offset remainder so
     * they appear to slide; the centre marker is drawn last, on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {

            canvas.getClipBounds(this.clipBounds);
        }


        // E.g. a 400px clip with stroke 2 and spacing 18 gives a 20px pitch and 20 ticks.
        int lineCount = this.clipBounds.width() / (this.lineStrokeWidth + this.tickSpacing);
        float fullLineWidth = (float)(this.lineStrokeWidth + this.tickSpacing);
        // Java's % keeps the sign of scrollOffset, so a negative offset shifts the ticks right;
        // the shift stays under one pitch.
        float startPositionOffset = this.scrollOffset % fullLineWidth;

        for(int i = 0; i < lineCount; ++i) {
            int fadeLineCount = lineCount / 4;
            // Ticks fade in over the first quarter and fade out over the last quarter.
            if (i < fadeLineCount) {
                Paint paint = this.linePaint;
                // With 20 ticks fadeLineCount is 5, giving ticks 0 to 4 alpha 0, 51, 102, 153,
                // 204; below 4 ticks neither fade branch is reachable, so there is no division by
                // zero.
                paint.setAlpha((int)(255.0F * ((float)i / (float)fadeLineCount)));
            } else if (i > lineCount * 3 / 4) {
                Paint paint = this.linePaint;
                // With 20 ticks, ticks 16 to 19 get 204, 153, 102, 51; tick 15 is not above 15 and
                // stays opaque.
                paint.setAlpha((int)(255.0F * ((float)(lineCount - i) / (float)fadeLineCount)));
            } else {
                Paint paint = this.linePaint;
                paint.setAlpha(255);
            }

            float startX = -startPositionOffset + (float)this.clipBounds.left + fullLineWidth * (float)i;
            // Ticks extend a quarter of tickHeight each side of centre, half the length of the
            // marker.
            float startY = (float)this.clipBounds.centerY() - (float)this.tickHeight / 4.0F;
            float stopX = -startPositionOffset + (float)this.clipBounds.left + fullLineWidth * (float)i;
            float stopY = (float)this.clipBounds.centerY() + (float)this.tickHeight / 4.0F;
            Paint tickPaint = this.linePaint;
            canvas.drawLine(startX, startY, stopX, stopY, tickPaint);
        }

        float middleStartX = (float)this.clipBounds.centerX();
        float middleStartY = (float)this.clipBounds.centerY() - (float)this.tickHeight / 2.0F;
        float middleStopX = (float)this.clipBounds.centerX();
        float middleStopY = (float)this.clipBounds.centerY() + (float)this.tickHeight / 2.0F;
        Paint middlePaint = this.middleLinePaint;
        canvas.drawLine(middleStartX, middleStartY, middleStopX, middleStopY, middlePaint);
    }



    /**
     * Always returns true, so the view keeps receiving the rest of each gesture after ACTION_DOWN.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Integer actionMasked = event != null ? event.getAction() : null;
        boolean handled;
        if (actionMasked != null && actionMasked.intValue() == MotionEvent.ACTION_DOWN) {
            this.lastTouchX = event.getX();
        } else if (actionMasked != null && (actionMasked.intValue() == MotionEvent.ACTION_UP || actionMasked.intValue() == MotionEvent.ACTION_CANCEL)) {
            this.isScrolling = false;
            ((RulerScrollListener) Objects.requireNonNull(this.scrollingListener)).onScrollEnd();
        } else if (actionMasked != null && actionMasked.intValue() == MotionEvent.ACTION_MOVE) {
            // The value moves at most one step per move event regardless of distance: leftward
            // movement steps forward, rightward steps backward.
            if (this.lastTouchX > event.getX()) {
                this.stepForward();
            }

            if (this.lastTouchX < event.getX()) {
                this.stepBackward();
            }

            // Taken after stepping, so the canScroll just decided governs notifyScroll; a zero
            // delta sends no callbacks.
            float scrollDelta = event.getX() - this.lastTouchX;
            if (!(scrollDelta == (float)0)) {
                if (!this.isScrolling) {
                    this.isScrolling = true;
                    ((RulerScrollListener)Objects.requireNonNull(this.scrollingListener)).onScrollStart();
                }

                this.notifyScroll(event, scrollDelta);
            }
        }

        handled = true;
        return handled;
    }

    public final void setMiddleLineColor(int value) {
        this.middleLineColor = value;
        Paint paint = this.middleLinePaint;
        if (paint != null) {
            paint.setColor(value);
        }

        this.invalidate();
    }


    /**
     * Min, max and step defaults are assigned after initAttributes, so styled attributes here set
     * only the colours.
     */
    public PERulerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.initAttributes(attrs);
        this.minValue = (float)-100;
        this.maxValue = (float)100;
        this.stepValue = (float)1;
        this.clipBounds = new Rect();
    }

    /**
     * Mask 4 makes the delegating constructor use defStyle 0 while keeping attrs.
     */
    public PERulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);

    }
}
