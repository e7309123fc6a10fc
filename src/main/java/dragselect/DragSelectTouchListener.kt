/*
 * Item touch listener for selecting a range by dragging. startDragSelection fixes the anchor.
 * While the listener is active and isSelectionAllowed returns true, it intercepts the list's
 * touches. Each move onto a different adapter position calls moveTo, which compares the old
 * anchor-to-end range with the new one and reports the stretches added and removed. A lift or a
 * cancel clears active.
 */
package dragselect

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Selects a range of grid items by dragging: after [startDragSelection], moving the finger over
 * the list reports each range that joins the selection (true) or leaves it (false), until the
 * finger lifts.
 */
open class DragSelectTouchListener : RecyclerView.OnItemTouchListener {

    interface OnDragSelectListener {
        fun onSelectChange(start: Int, end: Int, isSelected: Boolean)

        fun onSelectionStarted(start: Int)
    }

    private var listener: OnDragSelectListener? = null
    private var active = false
    /**
     * The anchor: every range reported runs from here to the latest position.
     */
    private var start = RecyclerView.NO_POSITION
    /**
     * Last position reported; moves that stay on this item are ignored.
     */
    private var end = RecyclerView.NO_POSITION

    /** Whether a drag may select now. */
    open fun isSelectionAllowed(): Boolean = true

    fun withSelectListener(listener: OnDragSelectListener): DragSelectTouchListener {
        this.listener = listener
        return this
    }

    fun startDragSelection(position: Int) {
        active = true
        start = position
        // Sets end to the anchor, so the first move reports only the items beyond the anchor.
        end = position
    }

    fun isActive() = active

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // While inactive or not allowed, touches pass through and the list scrolls normally.
        if (!active || !isSelectionAllowed()) return false
        if (e.actionMasked == MotionEvent.ACTION_UP || e.actionMasked == MotionEvent.ACTION_CANCEL) {
            active = false
            return false
        }
        // Returning true sends the rest of the gesture to onTouchEvent instead of the list.
        return true
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // A finger over a gap or outside every child hits no item, so nothing is reported.
                val child = rv.findChildViewUnder(e.x, e.y) ?: return
                val position = rv.getChildAdapterPosition(child)
                if (position != RecyclerView.NO_POSITION && position != end) moveTo(position)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> active = false
        }
    }

    /** Reports the difference between the range start..end and start..position. */
    private fun moveTo(position: Int) {
        // Example: anchor 5, old end 8 and new position 3 give old 5..8 and new 3..5. The added
        // stretch is 3..4 (the other added range, 9..5, is empty), and the removed stretch is
        // 6..8. So the calls are (3,4,true) and (6,8,false). The anchor lies in both ranges and is
        // never reported.
        val old = minOf(start, end)..maxOf(start, end)
        val new = minOf(start, position)..maxOf(start, position)
        end = position
        for (range in listOf(new.first until old.first, old.last + 1..new.last)) {
            if (!range.isEmpty()) listener?.onSelectChange(range.first, range.last, true)
        }
        for (range in listOf(old.first until new.first, new.last + 1..old.last)) {
            if (!range.isEmpty()) listener?.onSelectChange(range.first, range.last, false)
        }
    }

    /**
     * Requests from child views to stop interception are ignored.
     */
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
