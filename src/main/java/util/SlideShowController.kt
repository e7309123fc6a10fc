package util

import android.os.Handler
import android.os.Looper

/**
 * Moves a pager through [count] pages, one every [delayMs], until the last; pause holds it on the
 * current page (a video playing) until resume.
 */
abstract class SlideShowController(private val count: Int, private val delayMs: Long = 3000) {

    private val handler = Handler(Looper.getMainLooper())
    private var position = 0
    private var running = false
    private val step = Runnable { next() }

    abstract fun onSlide(position: Int)

    fun start(from: Int) {
        position = from
        running = true
        schedule()
    }

    fun onPageSelected(position: Int) {
        this.position = position
    }

    fun next() {
        if (!running) return
        if (position + 1 >= count) {
            stop()
            return
        }
        position++
        onSlide(position)
        schedule()
    }

    fun pause() = handler.removeCallbacks(step)

    fun resume() {
        if (running) schedule()
    }

    fun isRunning() = running

    fun stop() {
        running = false
        handler.removeCallbacks(step)
    }

    fun release() = stop()

    private fun schedule() {
        handler.removeCallbacks(step)
        handler.postDelayed(step, delayMs)
    }
}
