/*
 * Moves a floating action button up so it stays clear of a sibling view tagged SNACKBAR inside a
 * CoordinatorLayout. layoutDependsOn registers the tagged view as a dependency, and
 * onDependentViewChanged shifts the button as that view moves or hides. onDependentViewRemoved
 * animates the button back. The button's resting translation and the y where overlap begins are
 * captured once, on the first change, and reused by later calls.
 */
package com.talrevex.gallery.mainui.mainwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class PGFabSnackbarBehaviour extends CoordinatorLayout.Behavior<FloatingActionButton>{
    /**
     * -1 means nothing has been captured yet. Both fields are set together on the first dependency
     * change.
     */
    private float defaultTranslationY = -1;
    private float snackbarTopY = -1;

    public PGFabSnackbarBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout layout, FloatingActionButton child, View dependency) {
        return "SNACKBAR".equals(dependency.getTag());
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout layout, FloatingActionButton child, View dependency) {
        if ("SNACKBAR".equals(dependency.getTag())) {
            if(this.defaultTranslationY == -1){
                this.defaultTranslationY = child.getTranslationY();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
                int calculatedSnackbarTopY = params.bottomMargin;
                // Bottom edge of the button plus its bottom margin; the tagged view's top must
                // rise above this before the button moves. For example, y 800, height 56 and
                // margin 16 give 872.
                this.snackbarTopY = child.getY() + (float)child.getHeight() + (float)calculatedSnackbarTopY;
            }
            // A hidden tagged view sends the button back to its resting translation with an
            // animation, instead of the immediate jumps used below.
            if (dependency.getVisibility() == View.INVISIBLE || dependency.getVisibility() == View.GONE) {
                child.animate().translationY(this.defaultTranslationY).start();
            } else {
                // With snackbarTopY at 872 and the tagged view at y 840, diffY is 32, so the
                // button sits 32 pixels above its resting translation.
                if (dependency.getY() < this.snackbarTopY) {
                    // We are moving up the button
                    float diffY = this.snackbarTopY - dependency.getY();
                    child.setTranslationY(this.defaultTranslationY - diffY);
                } else {
                    // Reset the button to it's original position
                    child.setTranslationY(this.defaultTranslationY);
                }
            }
        }
        // Returning true tells the CoordinatorLayout that the child's position may have changed.
        return true;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        super.onDependentViewRemoved(parent, child,  dependency);
        if ("SNACKBAR".equals(dependency.getTag())) {
            // Reset it to default position
            if(this.defaultTranslationY != -1){
                child.animate().translationY(this.defaultTranslationY).start();
            }
        }
    }
}
