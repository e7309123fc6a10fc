package util

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/** Pages shrink and fade a little as they move away from the centre. */
class ZoomOutPageTransformer(private val fade: Boolean) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val scale = (1 - abs(position) * 0.15f).coerceAtLeast(0.85f)
        page.scaleX = scale
        page.scaleY = scale
        if (fade) page.alpha = (1 - abs(position) * 0.5f).coerceIn(0f, 1f)
    }
}
