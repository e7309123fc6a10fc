/*
 * Pairs a RoomItem standing for a group with a count of its items; equality and hashing cover
 * both.
 */
package app.data.room;

import kotlin.jvm.internal.Intrinsics;

public final class GroupItem {


    private final RoomItem group;

    private long itemCount;

    /**
     * The group must be non-null; the count is stored as given, with no check against negative
     * values.
     */
    public GroupItem(RoomItem group, long itemCount) {
        Intrinsics.checkNotNullParameter(group, "group");
        this.group = group;
        this.itemCount = itemCount;
    }

    public final RoomItem getGroup() {
        return this.group;
    }

    public final long getItemCount() {
        return this.itemCount;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupItem)) {
            return false;
        }
        GroupItem PGGroupRoomItem = (GroupItem) obj;
        if (!Intrinsics.areEqual(this.group, PGGroupRoomItem.group)) {
            return false;
        }
        return this.itemCount == PGGroupRoomItem.itemCount;
    }

    /**
     * Long.hashCode folds the count's high and low 32 bits together with XOR, so counts beyond the
     * int range still affect the result.
     */
    public int hashCode() {
        return (this.group.hashCode() * 31) + Long.hashCode(this.itemCount);
    }

    public String toString() {
        return "PGGroupRoomItem(group=" + this.group + ", itemCount=" + this.itemCount + ')';
    }
}
