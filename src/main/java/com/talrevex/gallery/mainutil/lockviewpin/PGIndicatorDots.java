/*
 * Rebuilds every dot view from scratch whenever the type, the PIN length or the filled count
 * changes.
 */
package com.talrevex.gallery.mainutil.lockviewpin;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots, one per digit of the PIN: entered digits show filled, the others as rings.
 */
public class PGIndicatorDots extends LinearLayout {

    private int indicatorType;
    private int pinLength = 4;
    private int filled;

    public PGIndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        rebuild();
    }

    /** Type 0 (fixed) shows one dot per digit of the PIN length. */
    public void setIndicatorType(int indicatorType) {
        this.indicatorType = indicatorType;
        rebuild();
    }

    void setPinLength(int pinLength) {
        this.pinLength = pinLength;
        rebuild();
    }

    void updateDot(int length) {
        filled = length;
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        // 14 dp in pixels; the ring stroke is a seventh of it and the gap is half of it on each
        // side.
        int size = (int) (14 * getResources().getDisplayMetrics().density);
        // With pinLength 4 and 2 digits entered, type 0 shows four dots with two filled; any other
        // type shows only the two entered dots, both filled.
        int dots = indicatorType == 0 ? pinLength : filled;
        for (int i = 0; i < dots; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setStroke(size / 7, 0xFF1976D2);
            // A transparent fill leaves only the stroke, drawing a ring.
            shape.setColor(i < filled ? 0xFF1976D2 : 0x00000000);
            dot.setBackground(shape);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
    }
}
