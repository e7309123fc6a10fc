/*
 * Inflates pg_fastscroller as a horizontal strip and resolves its views lazily. attachRecyclerView
 * remembers the list and a SwipeRefreshLayout parent if there is one, and it registers the scroll
 * listener; detachRecyclerView removes it. A touch on the scrollbar starts a drag. Each y becomes
 * a proportion of this view's height, which places the handle and bubble, picks an adapter
 * position, scrolls the list there and sets the bubble text. On release the bubble hides and a
 * delayed runnable fades the scrollbar. The companion gives code outside the class access to
 * private views and helpers.
 */
package com.talrevex.gallery.mainui.mainwidget.mainfastscroll

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R

/**
 * A scrollbar beside a PGFastScrollRecyclerView: its handle follows the list, dragging the handle
 * scrolls the list, and a bubble shows the section (the date) of the rows it passes. It shows
 * while the list moves and hides a second after it stops.
 */
class PGFastScroller(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /** Gives the bubble's text for a row. */
    interface SectionIndexer {
        fun getSectionText(position: Int): CharSequence?
    }

    /**
     * Each view is looked up once, on first use; init first reads them only after inflating the
     * layout.
     */
    private val bubble: TextView by lazy(LazyBubbleView(this))
    private val handle: ImageView by lazy(LazyHandleView(this))
    private val scrollbar: View by lazy(LazyScrollbarView(this))
    private val track: ImageView by lazy(LazyTrackView(this))
    private val scrollbarPaddingEnd: Float by lazy(LazyScrollbarPaddingEnd(this))

    private var recyclerView: RecyclerView? = null
    private var sectionIndexer: SectionIndexer? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var scrollbarAnimator: ViewPropertyAnimator? = null
    private val bubbleEnabled = true
    private val hideScrollbar = true
    /**
     * One shared Runnable instance, so removeCallbacks on a new touch can cancel a hide that is
     * still pending.
     */
    private val scrollbarHider = Runnable { hideScrollbar() }
    private val scrollListener = FastScrollListener(this)

    init {
        orientation = HORIZONTAL
        clipChildren = false
        LayoutInflater.from(context).inflate(R.layout.pg_fastscroller, this, true)
        scrollbar.visibility = View.INVISIBLE
        bubble.visibility = View.INVISIBLE
    }

    fun attachRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        // Null when the list's parent is not a SwipeRefreshLayout.
        swipeRefreshLayout = recyclerView.parent as? SwipeRefreshLayout
        recyclerView.addOnScrollListener(scrollListener)
    }

    fun detachRecyclerView() {
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView = null
    }

    fun setSectionIndexer(indexer: SectionIndexer?) {
        sectionIndexer = indexer
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without an attached list, touches get the default LinearLayout handling.
        val list = recyclerView ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Touches left of the scrollbar, less its end padding, return false and pass on;
                // with scrollbar.x 300 and padding 20, x below 280 is ignored.
                if (event.x < scrollbar.x - scrollbarPaddingEnd) return false
                // handler is null while detached; there is then nothing pending to cancel.
                handler?.removeCallbacks(scrollbarHider)
                // A cancelled fade-out skips its end action, so the bar is not made invisible
                // while a drag is under way.
                scrollbarAnimator?.cancel()
                handle.isSelected = true
                showScrollbar()
                // The bubble shows only when a section indexer is set.
                if (bubbleEnabled && sectionIndexer != null) showBubble()
                dragTo(list, event.y)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                dragTo(list, event.y)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handle.isSelected = false
                bubble.visibility = View.INVISIBLE
                // A new ACTION_DOWN within that second removes this pending hide.
                if (hideScrollbar) handler?.postDelayed(scrollbarHider, 1000)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun dragTo(list: RecyclerView, y: Float) {
        // The y is measured against this view's full height and clamped; with height 1000, y 250
        // gives 0.25, and a y above the top gives 0.
        val proportion = (y / height).coerceIn(0f, 1f)
        setViewPositions(proportion)
        val position = getPositionForProportion(proportion)
        list.scrollToPosition(position)
        // A null section text leaves the bubble's previous text.
        sectionIndexer?.getSectionText(position)?.let { bubble.text = it }
    }

    private fun showScrollbar() {
        scrollbar.visibility = View.VISIBLE
        scrollbarAnimator = scrollbar.animate().alpha(1f).setListener(NoOpAnimatorListener())
    }

    private fun hideScrollbar() {
        // The scrollbar is made invisible only when the fade ends.
        scrollbarAnimator = scrollbar.animate().alpha(0f).withEndAction { scrollbar.visibility = View.INVISIBLE }
    }

    private fun showBubble() {
        bubble.alpha = 1f
        bubble.visibility = View.VISIBLE
    }

    /** How far down the list is scrolled, 0 at the top and 1 at the end. */
    private fun getScrollProportion(list: RecyclerView): Float {
        // The range is the total scroll length minus the visible part; it is zero or less when
        // everything fits, and this avoids dividing by it. With range 5000, extent 1000 and offset
        // 2000, the result is 2000 / 4000 = 0.5.
        val range = list.computeVerticalScrollRange() - list.computeVerticalScrollExtent()
        return if (range <= 0) 0f else list.computeVerticalScrollOffset().toFloat() / range
    }

    private fun getPositionForProportion(proportion: Float): Int {
        val count = recyclerView?.adapter?.itemCount ?: 0
        // The proportion scales over the last index and truncates; with 101 items, 0.25 gives 25
        // and 1 gives 100. An empty or missing adapter gives 0.
        return if (count == 0) 0 else (proportion * (count - 1)).toInt()
    }

    /** Places the handle, and the bubble beside it, at the proportion of the track's height. */
    private fun setViewPositions(proportion: Float) {
        // The handle travels the track height less its own, so at 1 its bottom meets the track's
        // bottom; a track of 800 and a handle of 100 put it at 350 for 0.5.
        val handleY = (track.height - handle.height) * proportion
        handle.y = handleY
        // The bubble's bottom lines up with the handle's centre, clamped so the bubble never goes
        // above the top.
        bubble.y = (handleY + handle.height / 2f - bubble.height).coerceAtLeast(0f)
    }

    companion object {
        @JvmStatic fun getScrollbarHider(scroller: PGFastScroller) = scroller.scrollbarHider
        @JvmStatic fun getScrollbarAnimator(scroller: PGFastScroller) = scroller.scrollbarAnimator
        @JvmStatic fun getScrollbar(scroller: PGFastScroller) = scroller.scrollbar
        @JvmStatic fun showScrollbar(scroller: PGFastScroller) = scroller.showScrollbar()
        @JvmStatic fun isBubbleEnabled(scroller: PGFastScroller) = scroller.bubbleEnabled
        @JvmStatic fun getSectionIndexer(scroller: PGFastScroller) = scroller.sectionIndexer
        @JvmStatic fun showBubble(scroller: PGFastScroller) = scroller.showBubble()
        @JvmStatic fun isHideScrollbarEnabled(scroller: PGFastScroller) = scroller.hideScrollbar
        @JvmStatic fun getHandle(scroller: PGFastScroller) = scroller.handle
        @JvmStatic fun getScrollProportion(scroller: PGFastScroller, list: RecyclerView) = scroller.getScrollProportion(list)
        @JvmStatic fun setViewPositions(scroller: PGFastScroller, proportion: Float) = scroller.setViewPositions(proportion)
        @JvmStatic fun getPositionForProportion(scroller: PGFastScroller, proportion: Float) = scroller.getPositionForProportion(proportion)
        @JvmStatic fun getBubble(scroller: PGFastScroller) = scroller.bubble
        @JvmStatic fun getSwipeRefreshLayout(scroller: PGFastScroller) = scroller.swipeRefreshLayout
    }
}
