/*
 * Scroll view whose scrolling can be switched off at run time through setEnableScrolling, with the
 * flag starting true. While it is off, both onInterceptTouchEvent and onTouchEvent return false,
 * so the view neither takes gestures away from its children nor consumes them itself.
 */
package com.talrevex.gallery.mainui.mainwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class PatternScrollView extends ScrollView {

    private boolean scrollingEnabled = true;

    public PatternScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isScrollingEnabled()) {
            return super.onInterceptTouchEvent(ev);
        } else {
            // Not intercepting leaves the whole gesture with the child views.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isScrollingEnabled()) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    public boolean isScrollingEnabled() {
        return scrollingEnabled;
    }

    public void setEnableScrolling(boolean scrollingEnabled) {
        this.scrollingEnabled = scrollingEnabled;
    }
}
