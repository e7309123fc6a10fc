package app.recycler.spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces a list's items by the given spacing, with the top edge above the first row. Where an
 * item stands (its row and column) comes from [ItemOffsetsCalculator].
 */
class SpacingDecoration(private val spacing: ItemSpacing) : RecyclerView.ItemDecoration() {
    /** An item's place on the two axes, as [ItemOffsetsCalculator] fills it in: first is the axis the rows run along. */
    class OffsetsRequest {
        var firstIndex = 0
        var secondIndex = 0
        var firstSize = 1
        var secondSize = 1
        var firstCount = 1
        var secondCount = 1
    }

    private val calculator = ItemOffsetsCalculator()
    private val singleSpan = GridLayoutManager.DefaultSpanSizeLookup()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val manager = parent.layoutManager as? LinearLayoutManager
        val spanCount = (manager as? GridLayoutManager)?.spanCount ?: 1
        val lookup = (manager as? GridLayoutManager)?.spanSizeLookup ?: singleSpan
        val params = ItemOffsetsCalculator.ItemOffsetsParams(
            lookup.getSpanIndex(position, spanCount), lookup.getSpanGroupIndex(position, spanCount), lookup.getSpanSize(position),
            spanCount, lookup.getSpanGroupIndex(maxOf(state.itemCount - 1, 0), spanCount) + 1,
            manager?.orientation != RecyclerView.HORIZONTAL, manager?.reverseLayout == true
        )
        val request = OffsetsRequest().also { calculator.calculateOffsets(params, it) }
        val half = spacing.horizontal / 2
        outRect.set(half, if (request.firstIndex == 0) spacing.edges.top else 0, half, spacing.vertical)
    }
}
