/*
 * Holds an optional id and an optional room id as a value object; either may be null, and equality
 * and hashing treat null as a distinct value that hashes as 0.
 */
package app.data.room;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RoomFavourite {
    private final Long id;

    private final Long roomId;

    public RoomFavourite(Long id, Long roomId) {
        this.id = id;
        this.roomId = roomId;
    }

    /**
     * Kotlin-style default-argument constructor: bit 1 of mask replaces id with null and bit 2
     * replaces roomId with null, ignoring the passed values; marker is not used.
     */
    public RoomFavourite(Long id, Long roomId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : roomId);
    }

    /**
     * Mask 3 sets bits 1 and 2, so both fields end up null.
     */
    public RoomFavourite() {
        this(null, null, 3, null);
    }

    public final Long getId() {
        return this.id;
    }

    public final Long getRoomId() {
        return this.roomId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomFavourite)) {
            return false;
        }
        RoomFavourite RoomFavourite = (RoomFavourite) obj;
        if (!Intrinsics.areEqual(this.id, RoomFavourite.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.roomId, RoomFavourite.roomId)) {
            return false;
        }
        return true;
    }

    /**
     * Computes the id hash times 31 plus the room id hash, each 0 when its field is null; for
     * example, both null gives 0.
     */
    public int hashCode() {
        Long currentId = this.id;
        int hashCode = 0;
        int hashCode2 = (currentId == null ? 0 : currentId.hashCode()) * 31;
        Long currentRoomId = this.roomId;
        if (currentRoomId != null) {
            hashCode = currentRoomId.hashCode();
        }
        return hashCode2 + hashCode;
    }

    public String toString() {
        return "PGRoomFavourite(id=" + this.id + ", roomId=" + this.roomId + ')';
    }
}
