/*
 * Immutable list entry for FailFileAdapter: a non-null RoomFileOperation plus the view type that
 * picks its row layout. Two items are equal only when their operations are equal and their view
 * types match.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import app.data.room.RoomFileOperation;

public final class FailFileItem {
    private final RoomFileOperation fileOperation;
    private final int viewType;

    public FailFileItem(RoomFileOperation roomFileOperation, int viewType) {
        Intrinsics.checkNotNullParameter(roomFileOperation, "roomFileOperation");
        this.fileOperation = roomFileOperation;
        this.viewType = viewType;
    }

    public final RoomFileOperation getFileOperation() {
        return this.fileOperation;
    }

    public final int getViewType() {
        return this.viewType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FailFileItem)) {
            return false;
        }
        FailFileItem failFileItem = (FailFileItem) other;
        if (!Intrinsics.areEqual((Object) this.fileOperation, (Object) failFileItem.fileOperation) || this.viewType != failFileItem.viewType) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: operation hash 10 and view type 1 give 10 * 31 + 1 = 311; equal items get equal
        // hashes because equals compares the same two fields.
        return (this.fileOperation.hashCode() * 31) + this.viewType;
    }

    @Override
    public String toString() {
        return "FailFileOperationWithHeader(roomFileOperation=" + this.fileOperation + ", viewType=" + this.viewType + ")";
    }
}
