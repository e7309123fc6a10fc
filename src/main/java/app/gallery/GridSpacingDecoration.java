/*
 * Adds gaps between RecyclerView grid cells by setting per-item offsets from a column index and a
 * spacing value. With includeEdge the outer edges get spacing too; without it, only the inner
 * gutters are split. Items with GridLayoutManager layout params use their span index, and others
 * fall back to adapter position modulo spanCount.
 */
package app.gallery;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;

    private int spacing;

    private final boolean includeEdge;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int i;
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int i0 = recyclerView.getChildAdapterPosition(view);
        // This is the fallback column; for example, position 7 with spanCount 3 is column 1.
        int i2 = i0 % this.spanCount;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof GridLayoutManager.LayoutParams) {
            int e = ((GridLayoutManager.LayoutParams) layoutParams).getSpanIndex();
            if (this.includeEdge) {
                // With spacing 12 and spanCount 3, columns 0, 1 and 2 get left/right 12/4, 8/8 and
                // 4/12, so every gutter and both outer edges are 12.
                rect.left = this.spacing - (this.spacing * e / this.spanCount);
                rect.right = ((e + 1) * this.spacing) / this.spanCount;
                // This branch puts a quarter of the spacing on top and bottom; for example, 12
                // gives 3 each, so rows sit 6 apart.
                rect.top = this.spacing / 4;
                rect.bottom = this.spacing / 4;
                return;
            }
            // Without edges, spacing 12 and spanCount 3 give left/right 0/8, 4/4 and 8/0, so
            // gutters stay 12 and the outer sides stay flush.
            rect.left = (this.spacing * e) / this.spanCount;
            rect.right = this.spacing - (((e + 1) * this.spacing) / this.spanCount);
            // Only items past the first row get a top gap, and no bottom offset is set.
            if (i0 >= this.spanCount) {
                rect.top = this.spacing;
                return;
            }
            return;
        }
        if (this.includeEdge) {
            rect.left = this.spacing - ((this.spacing * i2) / this.spanCount);
            rect.right = ((i2 + 1) * this.spacing) / this.spanCount;
            if (i0 < this.spanCount) {
                rect.top = this.spacing;
            }
            i = this.spacing;
        } else {
            rect.left = (this.spacing * i2) / this.spanCount;
            rect.right = this.spacing - (((i2 + 1) * this.spacing) / this.spanCount);
            if (i0 >= this.spanCount) {
                rect.top = this.spacing;
                return;
            }
            return;
        }
        rect.bottom = i;
    }
}
