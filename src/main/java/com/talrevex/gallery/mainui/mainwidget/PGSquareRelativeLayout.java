/*
 * Relative layout forced to be square, sized by the smaller of the offered width and height.
 */
package com.talrevex.gallery.mainui.mainwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class PGSquareRelativeLayout  extends RelativeLayout {
    public PGSquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size;
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // The smaller spec, with its mode, is reused for both axes: 400 wide by 300 high gives 300
        // by 300, and a tie uses the height spec.
        if (width >= height) {
            size = heightMeasureSpec;
        } else {
            size = widthMeasureSpec;
        }

        super.onMeasure(size, size);
    }

}
