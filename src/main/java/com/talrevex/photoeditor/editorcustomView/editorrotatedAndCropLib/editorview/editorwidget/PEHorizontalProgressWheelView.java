/*
 * Draws a row of evenly spaced ticks with a taller line at the centre, and turns sideways drags
 * into distances. onTouchEvent tracks the x of the last move and the sum of all moves since the
 * press. It reports the start, each non-zero move and the end to the listener. onDraw shifts the
 * ticks by that sum, taken modulo the spacing, so they slide with the finger. totalDistance is the
 * state shared by touch handling and drawing, and each press resets it to zero.
 */
package com.talrevex.photoeditor.editorcustomView.editorrotatedAndCropLib.editorview.editorwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.talrevex.photoeditor.R;

/**
 * A wheel of ticks that is turned by dragging sideways; each move reports the distance dragged
 * since the last one and since the drag began.
 */
public class PEHorizontalProgressWheelView extends View {

    /** Told when a drag on the wheel starts, moves and ends. */
    public interface ScrollingListener {
        void onScrollStart();

        void onScroll(float delta, float totalDistance);

        void onScrollEnd();
    }

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint middleLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Gap between ticks in pixels; also the modulus in onDraw, so the tick pattern repeats every
     * tickSpacing of drag.
     */
    private final int tickSpacing;
    private final int tickHeight;
    private ScrollingListener scrollingListener;
    /**
     * X of the last event that moved the wheel; each delta is measured from here, not from the
     * press point.
     */
    private float lastTouchX;
    /**
     * Signed sum of the deltas since the last press; negative after a net drag to the left.
     */
    private float totalDistance;

    public PEHorizontalProgressWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tickSpacing = getResources().getDimensionPixelSize(R.dimen.tick_spacing);
        tickHeight = getResources().getDimensionPixelSize(R.dimen.tick_height);
        tickPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.line_stroke_width));
        tickPaint.setColor(ContextCompat.getColor(context, R.color.color_line));
        middleLinePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.middle_line_stroke_width));
        middleLinePaint.setColor(ContextCompat.getColor(context, R.color.color_middle_line));
    }

    public void setScrollingListener(ScrollingListener listener) {
        scrollingListener = listener;
    }

    public void setMiddleLineColor(int color) {
        middleLinePaint.setColor(color);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                // Zeroed on each press, so onScroll's second argument counts only from this press.
                totalDistance = 0f;
                if (scrollingListener != null) {
                    scrollingListener.onScrollStart();
                }
                // Returning true on the press claims the gesture, so the following move, up and
                // cancel events come to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // For example, a press at 100 followed by moves to 110 and then 105 gives deltas
                // 10 and -5, with totals 10 and 5.
                float delta = event.getX() - lastTouchX;
                // Moves with no horizontal change are dropped, so the listener never receives a
                // zero delta.
                if (delta != 0f) {
                    lastTouchX = event.getX();
                    totalDistance += delta;
                    invalidate();
                    if (scrollingListener != null) {
                        scrollingListener.onScroll(delta, totalDistance);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture ends the scroll for the listener just as a lift does.
            case MotionEvent.ACTION_CANCEL:
                if (scrollingListener != null) {
                    scrollingListener.onScrollEnd();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        // Java's float remainder keeps the sign of totalDistance. With spacing 20, a total of 45
        // gives offset 5, and a total of -45 gives -5. In the second case the first tick falls
        // just off the left edge, and the loop continues from there.
        float offset = totalDistance % tickSpacing;
        for (float x = offset; x < getWidth(); x += tickSpacing) {
            canvas.drawLine(x, centerY - tickHeight / 2f, x, centerY + tickHeight / 2f, tickPaint);
        }
        // Drawn after the ticks, so it lies on top of them; it spans tickHeight above and below
        // the centre, twice the length of a tick.
        canvas.drawLine(getWidth() / 2f, centerY - tickHeight, getWidth() / 2f, centerY + tickHeight, middleLinePaint);
    }
}
