/*
 * Spaces grid items evenly by splitting the horizontal spacing between each item's left and right
 * offsets by column. Vertical spacing goes on top or bottom depending on includeEdge.
 */
package app.grid.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final int verticalSpacing;
    private final int spanCount;
    private final boolean includeEdge;

    public GridSpacingDecoration(int spacing, int verticalSpacing, int spanCount, boolean includeEdge) {
        this.spacing = spacing;
        this.verticalSpacing = verticalSpacing;
        this.spanCount = spanCount;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The column is derived from the adapter position, which assumes every item fills exactly
        // one span.
        int column = position % spanCount;

        if (includeEdge) {
            // For example, with spacing 12 and 3 columns, columns 0, 1 and 2 get left and right
            // offsets of 12/4, 8/8 and 4/12. Each inner gap is then 4+8=12 and the outer edges are
            // 12. The left offset is spacing minus the previous column's right, so integer
            // truncation never changes a gap.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            // With edges, only the first row gets a top offset and every row gets a bottom offset.
            if (position < spanCount) {
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing;
        } else {
            // Without edges, the same 12 and 3 give offsets of 0/8, 4/4 and 8/0: the inner gaps
            // are still 12 and the outer edges are 0. Only rows after the first get a top offset.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = verticalSpacing;
            }
        }
    }
}
