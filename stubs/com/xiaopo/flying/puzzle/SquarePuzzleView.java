/*
 * Stand-in for the collage view of the puzzle library, which is not served here. Only what this
 * project uses: the view class that its collage layout (fragment_collage_selector) holds.
 */
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SquarePuzzleView extends View {
    public SquarePuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
