/*
 * Value holder for spacing settings: a horizontal and a vertical gap plus two Rects named edges
 * and item, compared and hashed by content rather than by identity.
 */
package app.recycler.spacing;

import android.graphics.Rect;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ItemSpacing {
    private Rect edges;
    private int horizontal;
    private Rect item;
    private int vertical;

    public ItemSpacing() {
        // Mask 15 defaults all four arguments: both gaps become 0, and edges and item each get a
        // fresh empty Rect, so no two defaulted instances share a Rect.
        this(0, 0, (Rect)null, (Rect)null, 15, (DefaultConstructorMarker)null);
    }

    public ItemSpacing(int horizontal, int vertical, Rect edges, Rect item) {

        this.horizontal = horizontal;
        this.vertical = vertical;
        this.edges = edges;
        this.item = item;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public ItemSpacing(int horizontal, int vertical, Rect edges, Rect item, int mask, DefaultConstructorMarker marker) {
        // For example mask 4 keeps both gaps and item but gives edges a new Rect; a null Rect is
        // replaced only when its bit is set.
        this((mask & 1) != 0 ? 0 : horizontal, (mask & 2) != 0 ? 0 : vertical, (mask & 4) != 0 ? new Rect() : edges, (mask & 8) != 0 ? new Rect() : item);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ItemSpacing) {
                ItemSpacing o = (ItemSpacing)other;
                // Intrinsics.areEqual is null-safe and defers to Rect.equals, so two separate
                // Rects with the same four coordinates count as equal.
                if (this.horizontal == o.horizontal && this.vertical == o.vertical && Intrinsics.areEqual(this.edges, o.edges) && Intrinsics.areEqual(this.item, o.item)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns the held Rect itself, so a caller changing it alters this object's equality and
     * hash.
     */
    public final Rect getEdges() {
        return this.edges;
    }

    public final int getHorizontal() {
        return this.horizontal;
    }

    public final Rect getItem() {
        return this.item;
    }

    public final int getVertical() {
        return this.vertical;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on edges and item directly, so both must be non-null here.
        return ((this.horizontal * 31 + this.vertical) * 31 + this.edges.hashCode()) * 31 + this.item.hashCode();
    }

    @Override
    public String toString() {
        return "PESpacing(horizontal=" + this.horizontal + ", vertical=" + this.vertical + ", edges=" + this.edges + ", item=" + this.item + ')';
    }
}
