package galleryutils

import android.os.Handler
import android.os.Looper

/**
 * Counts pages 0 until [size] on the main thread: each tick hands the next position to
 * [onPageChanged], and reaching [size] ends the run with [onFinish]. pause holds the current page
 * (a playing video) until resume, or until proceed moves on at once.
 */
abstract class PageTimer(private val size: Int) {

    private val handler = Handler(Looper.getMainLooper())
    private var position = 0
    private var interval = DEFAULT_INTERVAL
    private var running = false
    private val tick = Runnable { proceed() }

    abstract fun onPageChanged(position: Int)

    open fun onFinish() {}

    @JvmOverloads
    fun start(position: Int, interval: Long = DEFAULT_INTERVAL) {
        this.position = position
        this.interval = interval
        running = true
        schedule()
    }

    fun pause() = handler.removeCallbacks(tick)

    fun resume() {
        if (running) schedule()
    }

    /** Moves to the next page now and keeps counting. */
    fun proceed() {
        if (!running) return
        position++
        if (position >= size) {
            stop()
            onPageChanged(position)
            return
        }
        onPageChanged(position)
        schedule()
    }

    /** Ends the run, as reaching the last page does. */
    fun stop() {
        val wasRunning = running
        cancel()
        if (wasRunning) onFinish()
    }

    /** Drops the run without finishing it. */
    fun cancel() {
        running = false
        handler.removeCallbacks(tick)
    }

    private fun schedule() {
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, interval)
    }

    companion object {
        const val DEFAULT_INTERVAL = 3000L
    }
}
