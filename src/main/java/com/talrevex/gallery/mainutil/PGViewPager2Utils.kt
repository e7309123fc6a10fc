/*
 * Shows a swipe hint by faking a drag on the pager. An animator goes from 0 to minus 15 percent of
 * the pager's width and back over 900 ms, and each frame drags the pager by that frame's change.
 */
package com.talrevex.gallery.mainutil

import android.animation.ValueAnimator
import androidx.viewpager2.widget.ViewPager2

/** Hints that the pages swipe: the pager is dragged a little to the side and back. */
class PGViewPager2Utils(private val viewPager: ViewPager2) {
    fun showSwipeHint() {
        // beginFakeDrag fails while a drag is already in progress, and then no hint is shown.
        if (!viewPager.beginFakeDrag()) return
        var last = 0f
        ValueAnimator.ofFloat(0f, -viewPager.width * 0.15f, 0f).apply {
            duration = 900
            addUpdateListener {
                val value = it.animatedValue as Float
                // fakeDragBy takes deltas, so last keeps the previous value; with width 1000 the
                // steps add up to -150 and then return to 0.
                viewPager.fakeDragBy(value - last)
                last = value
            }
            // The drag is ended only if it is still active.
            doOnEnd { if (viewPager.isFakeDragging) viewPager.endFakeDrag() }
            start()
        }
    }

    private fun ValueAnimator.doOnEnd(action: () -> Unit) = addListener(object : android.animation.AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: android.animation.Animator) = action()
    })
}
