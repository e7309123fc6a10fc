package app.gallery;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.album.holder2.AlbumHolder;
import app.album.holder2.QuickAlbumHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Draws stroke lines around each visible cell, skipping AlbumHolder and QuickAlbumHolder rows.
 * Vertical lines are left out after the last column.
 */
public final class GridDividerDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;

    private final Paint paint = new Paint();

    private final Rect bounds = new Rect();

    private GridLayoutManager.SpanSizeLookup spanSizeLookup;

    public GridDividerDecoration(int strokeWidth, int color, int spanCount, GridLayoutManager gridLayoutManager) {
        this.spanCount = spanCount;
        this.paint.setColor(color);
        this.paint.setStrokeWidth((float) strokeWidth);
        // With STROKE style, lines are centred on the cell edge, so half the width falls outside
        // the cell.
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setAntiAlias(true);
        // The lookup is captured once. A lookup set on the manager later is not seen here.
        this.spanSizeLookup = gridLayoutManager != null ? gridLayoutManager.getSpanSizeLookup() : null;
    }

    private final void drawHorizontalDividers(Canvas canvas, RecyclerView recyclerView) {
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            if (!(recyclerView.getChildViewHolder((View) childAt) instanceof AlbumHolder) && !(recyclerView.getChildViewHolder(childAt) instanceof QuickAlbumHolder)) {
                recyclerView.getDecoratedBoundsWithMargins(childAt, this.bounds);
                // Both the bottom and the top edge are drawn, so the line between two rows is
                // painted twice.
                float f = (float) this.bounds.bottom;
                float f2 = (float) this.bounds.left;
                float f3 = (float) this.bounds.right;
                Paint paint2 = this.paint;
                canvas.drawLine(f2, f, f3, f, paint2);
                float f4 = (float) this.bounds.top;
                float f5 = (float) this.bounds.left;
                float f6 = (float) this.bounds.right;
                Paint paint3 = this.paint;
                canvas.drawLine(f5, f4, f6, f4, paint3);
            }
        }
    }

    private final void drawVerticalDividers(Canvas canvas, RecyclerView recyclerView) {
        int childCount = recyclerView.getChildCount();
        // In right-to-left layouts the divider goes on the left edge
        boolean z = androidx.core.view.ViewCompat.getLayoutDirection(recyclerView) == 1;
        int i = 0;
        while (i < childCount) {
            View childAt = recyclerView.getChildAt(i);
            if (!(recyclerView.getChildViewHolder((View) childAt) instanceof AlbumHolder) && !(recyclerView.getChildViewHolder(childAt) instanceof QuickAlbumHolder)) {
                Intrinsics.checkNotNullExpressionValue(childAt, "child");
                // The last column gets no vertical line, so the grid's outer edge stays bare.
                if (!isLastColumn(recyclerView, childAt)) {
                    recyclerView.getDecoratedBoundsWithMargins(childAt, this.bounds);
                    float f = (float) (z ? this.bounds.left : this.bounds.right);
                    float f2 = (float) this.bounds.top;
                    float f3 = (float) this.bounds.bottom;
                    Paint paint2 = this.paint;
                    canvas.drawLine(f, f2, f, f3, paint2);
                }
            }
            i++;
        }
    }

    /**
     * Without a lookup the column is position % spanCount, e.g. spanCount 3 and position 5 give
     * column 2, the last one. Position -1 gives -1, never the last column.
     */
    private final boolean isLastColumn(RecyclerView recyclerView, View view) {
        if (this.spanSizeLookup == null) {
            if (recyclerView.getChildAdapterPosition(view) % this.spanCount != this.spanCount - 1) {
                return false;
            }
        } else {
            int i0 = recyclerView.getChildAdapterPosition(view);
            // A negative position has no column, so no line is treated as the last one.
            if (i0 <= -1) {
                return false;
            }
            GridLayoutManager.SpanSizeLookup lookup = this.spanSizeLookup;
            if (lookup == null || lookup.getSpanIndex(i0, this.spanCount) != this.spanCount - 1) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Horizontal lines are drawn first, so vertical lines paint over the crossings.
        drawHorizontalDividers(canvas, recyclerView);
        drawVerticalDividers(canvas, recyclerView);
    }
}
