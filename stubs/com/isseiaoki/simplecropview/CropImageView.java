/*
 * Stand-in for the crop view of the simplecropview library, which is not served here. Only what
 * this project uses: the view class that its crop layout (fragment_crop) holds, an image view.
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CropImageView extends AppCompatImageView {
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
