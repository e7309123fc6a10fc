package app.recycler.spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Spaces a list's items by the given spacing, with the top edge above the first row. */
class ItemSpacingDecoration(private val spacing: ItemSpacing) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = spacing.horizontal / 2
        outRect.set(half, 0, half, spacing.vertical)
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        if (parent.getChildAdapterPosition(view) < spanCount) outRect.top = spacing.edges.top
    }
}
