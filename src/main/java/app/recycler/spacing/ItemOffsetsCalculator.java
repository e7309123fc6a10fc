/*
 * Maps a grid item's place, given as span and group coordinates plus direction flags, onto the
 * direction-neutral first and second axes of a SpacingDecoration.OffsetsRequest. ItemOffsetsParams
 * is a mutable value holder the caller fills and passes with a request to calculateOffsets, which
 * writes index, size and count for both axes. Reverse layouts are handled by mirroring the group
 * index, so the request always sees groups counted from the start.
 */
package app.recycler.spacing;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class ItemOffsetsCalculator {
    public static final class ItemOffsetsParams {
        private boolean isLayoutReverse;
        private boolean isLayoutVertical;
        private int groupCount;
        private int groupIndex;
        private int spanCount;
        private int spanIndex;
        private int spanSize;

        public ItemOffsetsParams() {
            // Mask 127 sets all seven bits, so every argument is defaulted: spanIndex 0,
            // groupIndex 0, spanSize 1, spanCount 1, groupCount 1, vertical true, reverse false;
            // the values written here are ignored.
            this(0, 0, 0, 0, 0, false, false, 127, null);
        }

        public ItemOffsetsParams(int spanIndex, int groupIndex, int spanSize, int spanCount, int groupCount, boolean isLayoutVertical, boolean isLayoutReverse) {
            this.spanIndex = spanIndex;
            this.groupIndex = groupIndex;
            this.spanSize = spanSize;
            this.spanCount = spanCount;
            this.groupCount = groupCount;
            this.isLayoutVertical = isLayoutVertical;
            this.isLayoutReverse = isLayoutReverse;
        }

        // Each set bit in mask replaces the matching argument with its default value.
        public ItemOffsetsParams(int spanIndex, int groupIndex, int spanSize, int spanCount, int groupCount, boolean isLayoutVertical, boolean isLayoutReverse, int mask, DefaultConstructorMarker marker) {
            // Bits follow parameter order, from 1 for spanIndex to 64 for isLayoutReverse; for
            // example mask 12 (4 + 8) keeps every given value except spanSize and spanCount, which
            // become 1.
            this((mask & 1) != 0 ? 0 : spanIndex, (mask & 2) != 0 ? 0 : groupIndex, (mask & 4) != 0 ? 1 : spanSize, (mask & 8) != 0 ? 1 : spanCount, (mask & 16) != 0 ? 1 : groupCount, (mask & 32) != 0 ? true : isLayoutVertical, (mask & 64) != 0 ? false : isLayoutReverse);
        }

        @Override
        public boolean equals(Object obj) {
            // Equal only when all seven fields match; the same reference returns true at once.
            if (this != obj) {
                if (obj instanceof ItemOffsetsParams) {
                    ItemOffsetsParams itemOffsetsParams = (ItemOffsetsParams) obj;
                    if (this.spanIndex == itemOffsetsParams.spanIndex) {
                        if (this.groupIndex == itemOffsetsParams.groupIndex) {
                            if (this.spanSize == itemOffsetsParams.spanSize) {
                                if (this.spanCount == itemOffsetsParams.spanCount) {
                                    if (this.groupCount == itemOffsetsParams.groupCount) {
                                        if (this.isLayoutVertical == itemOffsetsParams.isLayoutVertical) {
                                            if (this.isLayoutReverse == itemOffsetsParams.isLayoutReverse) {
                                                return true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return false;
            }
            return true;
        }

        public final int getGroupCount() {
            return this.groupCount;
        }

        public final int getGroupIndex() {
            return this.groupIndex;
        }

        public final int getSpanCount() {
            return this.spanCount;
        }

        public final int getSpanIndex() {
            return this.spanIndex;
        }

        public final int getSpanSize() {
            return this.spanSize;
        }

        @Override
        public int hashCode() {
            // Folds the fields in constructor order with multiplier 31, booleans as 1 or 0, which
            // agrees with equals. Every field has a setter, so an instance changed after being
            // stored in a hash-based collection can no longer be found there.
            int result = (((((((((this.spanIndex * 31 + this.groupIndex) * 31) + this.spanSize) * 31) + this.spanCount) * 31) + this.groupCount) * 31) + (this.isLayoutVertical ? 1 : 0)) * 31;
            return result + (this.isLayoutReverse ? 1 : 0);
        }

        public final boolean isLayoutReverse() {
            return this.isLayoutReverse;
        }

        public final boolean isLayoutVertical() {
            return this.isLayoutVertical;
        }

        public final void setGroupCount(int groupCount) {
            this.groupCount = groupCount;
        }

        public final void setGroupIndex(int groupIndex) {
            this.groupIndex = groupIndex;
        }

        public final void setLayoutReverse(boolean isLayoutReverse) {
            this.isLayoutReverse = isLayoutReverse;
        }

        public final void setLayoutVertical(boolean isLayoutVertical) {
            this.isLayoutVertical = isLayoutVertical;
        }

        public final void setSpanCount(int spanCount) {
            this.spanCount = spanCount;
        }

        public final void setSpanIndex(int spanIndex) {
            this.spanIndex = spanIndex;
        }

        public final void setSpanSize(int spanSize) {
            this.spanSize = spanSize;
        }

        @Override
        public String toString() {
            return "ItemOffsetsParams(spanIndex=" + this.spanIndex + ", groupIndex=" + this.groupIndex + ", spanSize=" + this.spanSize + ", spanCount=" + this.spanCount + ", groupCount=" + this.groupCount + ", isLayoutVertical=" + this.isLayoutVertical + ", isLayoutReverse=" + this.isLayoutReverse + ")";
        }
    }

    public void calculateOffsets(ItemOffsetsParams offsetsParams, SpacingDecoration.OffsetsRequest offsetsRequest) {
        // In reverse layouts the group index is mirrored: with groupCount 5, group 1 becomes 5 - 1
        // - 1 = 3 and group 0 becomes 4. groupIndex must stay below groupCount or the result goes
        // negative.
        int groupIndex = !offsetsParams.isLayoutReverse() ? offsetsParams.getGroupIndex() : (offsetsParams.getGroupCount() - offsetsParams.getGroupIndex()) - 1;
        // In vertical layouts the groups go on the first axis and the spans on the second.
        // A group is 1 long, and spanSize is sent as the second size.
        if (offsetsParams.isLayoutVertical()) {
            // Example: vertical, not reversed, spanIndex 2, spanSize 1, spanCount 3, group 4 of 10
            // gives first index 4, size 1, count 10 and second index 2, size 1, count 3.
            offsetsRequest.setFirstIndex(groupIndex);
            offsetsRequest.setSecondIndex(offsetsParams.getSpanIndex());
            offsetsRequest.setFirstSize(1);
            offsetsRequest.setSecondSize(offsetsParams.getSpanSize());
            offsetsRequest.setFirstCount(offsetsParams.getGroupCount());
            offsetsRequest.setSecondCount(offsetsParams.getSpanCount());
            // Returning here keeps the horizontal assignments below from overwriting the request.
            return;
        }
        // In horizontal layouts the axes swap: spans go first with spanSize as their size, and
        // groups go second with size 1.
        offsetsRequest.setFirstIndex(offsetsParams.getSpanIndex());
        // Uses the mirrored index from above, so in a reversed horizontal layout group 0 of 4
        // lands at second index 3.
        offsetsRequest.setSecondIndex(groupIndex);
        offsetsRequest.setFirstSize(offsetsParams.getSpanSize());
        offsetsRequest.setSecondSize(1);
        offsetsRequest.setFirstCount(offsetsParams.getSpanCount());
        offsetsRequest.setSecondCount(offsetsParams.getGroupCount());
    }
}
