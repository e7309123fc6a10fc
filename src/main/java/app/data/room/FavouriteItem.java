/*
 * Couples a RoomItem with a favourite flag; the item is required and fixed, and equality and
 * hashing cover both the item and the flag.
 */
package app.data.room;

import kotlin.jvm.internal.Intrinsics;

public final class FavouriteItem {
    private boolean isFavourite;

    private final RoomItem roomItem;

    public FavouriteItem(RoomItem roomItem, boolean isFavourite) {
        Intrinsics.checkNotNullParameter(roomItem, "roomItem");
        this.roomItem = roomItem;
        this.isFavourite = isFavourite;
    }

    public final RoomItem getRoomItem() {
        return this.roomItem;
    }



    public final boolean isFavourite() {
        return this.isFavourite;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavouriteItem)) {
            return false;
        }
        FavouriteItem PGExtractItem = (FavouriteItem) obj;
        if (!Intrinsics.areEqual(this.roomItem, PGExtractItem.roomItem)) {
            return false;
        }
        return this.isFavourite == PGExtractItem.isFavourite;
    }

    /**
     * Returns the item's hash times 31 plus 1 when favourite or 0 otherwise, so the same item
     * hashes exactly one higher with the flag true than with it false.
     */
    public int hashCode() {
        int hashCode = (this.roomItem.hashCode() * 31);
        boolean favourite = this.isFavourite;
        if (favourite) {
            favourite = true;
        }
        return hashCode + (favourite ? 1 : 0);
    }

    public String toString() {
        return "PGExtractItem(roomItem=" + this.roomItem + ", isFavourite=" + this.isFavourite + ')';
    }
}
