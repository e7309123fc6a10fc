/*
 * Immutable item that wraps a CollageLayout with an id for a layout selector list; the id and
 * layout together decide equality and hashing.
 */
package app.model;

import collage.CollageLayout;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class LayoutSelectorItemData {
    @NotNull
    private final String id;
    @NotNull
    private final CollageLayout layout;

    /**
     * Throws if either argument is null. The layout is kept as the same object reference, not
     * copied.
     */
    public LayoutSelectorItemData(@NotNull String id, @NotNull CollageLayout collageLayout) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(collageLayout, "layout");
        this.id = id;
        this.layout = collageLayout;
    }

    // Bit 0 of mask replaces the id with a random one.
    public LayoutSelectorItemData(String id, CollageLayout collageLayout, int mask, DefaultConstructorMarker marker) {
        // Bit 0 chooses between the caller's id and a random UUID string; other mask bits and the
        // marker are ignored.
        this((mask & 1) != 0 ? UUID.randomUUID().toString() : id, collageLayout);
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final CollageLayout getLayout() {
        return this.layout;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LayoutSelectorItemData)) {
            return false;
        }
        LayoutSelectorItemData data = (LayoutSelectorItemData) other;
        // Layouts compare through CollageLayout's own equals, so two items with the same id but
        // different layouts differ.
        return Intrinsics.areEqual(this.id, data.id) && Intrinsics.areEqual(this.layout, data.layout);
    }

    @Override
    public int hashCode() {
        // Hash combines the id, then the layout, with multiplier 31, consistent with equals.
        return (this.id.hashCode() * 31) + this.layout.hashCode();
    }

    @NotNull
    public String toString() {
        return "PELayoutSelectorRecyclerViewItemData(id=" + this.id + ", layout=" + this.layout + ')';
    }
}
