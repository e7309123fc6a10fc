package animation

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.View

object AnimUtils {
    /** Fades the view's background from one colour to another. */
    @JvmStatic
    fun setBackgroundColor(view: View, from: Int, to: Int) {
        ValueAnimator.ofObject(ArgbEvaluator(), from, to).apply {
            duration = 250
            addUpdateListener { view.setBackgroundColor(it.animatedValue as Int) }
            start()
        }
    }
}
