/*
 * Helpers over a RecyclerView's attached child views: finding the child at each outer edge,
 * exposing the children as a lazy Sequence, and testing a Rect for all-zero coordinates. The
 * public methods only delegate to the private ones.
 */
package app.recycler.spacing;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.ranges.RangesKt;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class RecyclerViewUtils {
    // Returns the leftmost, topmost, rightmost and bottommost children, in that order.
    private static final View[] findExtremeChildren(final RecyclerView recyclerView) {
        // With no children the result has length 0 rather than four entries, so callers must check
        // the length before indexing.
        if (recyclerView.getChildCount() == 0) {
            return new View[0];
        }

        View firstChild = recyclerView.getChildAt(0);
        // All four slots start at the first child and the loop starts at 1. Strict comparisons
        // keep the earlier child on ties, so with two children both at left 0, slot 0 keeps child
        // 0.
        View[] children = new View[]{firstChild, firstChild, firstChild, firstChild};

        int childCount = recyclerView.getChildCount();
        for (int i = 1; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);
            if (child.getLeft() < children[0].getLeft()) {
                children[0] = child;
            }
            if (child.getTop() < children[1].getTop()) {
                children[1] = child;
            }
            if (child.getRight() > children[2].getRight()) {
                children[2] = child;
            }
            if (child.getBottom() > children[3].getBottom()) {
                children[3] = child;
            }
        }

        return children;
    }

    public static final Sequence getChildrenSequence(RecyclerView recyclerView) {
        return childSequence(recyclerView);
    }

    public static final View[] getExtremeChildren(RecyclerView recyclerView) {
        return findExtremeChildren(recyclerView);
    }

    public static final boolean isEmptyRect(Rect rect) {
        return isZeroRect(rect);
    }

    private static final Sequence<View> childSequence(final RecyclerView recyclerView) {
        // Adapts getChildAt to Kotlin's one-argument function type so it can be passed to
        // SequencesKt.map; the 1 given to Lambda is that arity.
        final class ChildAtFunction extends Lambda implements Function1 {
            ChildAtFunction() {
                super(1);
            }

            @Override
            public Object invoke(Object index) {
                return childAt(((Number) index).intValue());
            }

            public final View childAt(int index) {
                return recyclerView.getChildAt(index);
            }
        }
        // The index range is fixed when the sequence is built, but each getChildAt runs only
        // during iteration, so children removed in between can come back as null.
        return SequencesKt.map(CollectionsKt.asSequence(RangesKt.until(0, recyclerView.getChildCount())), new ChildAtFunction());
    }

    private static final boolean isZeroRect(Rect rect) {
        // Tests coordinates, not area: a Rect from (5,5) to (5,5) has no area yet returns false
        // here.
        return rect.left == 0 && rect.top == 0 && rect.right == 0 && rect.bottom == 0;
    }

}
