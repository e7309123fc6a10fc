/*
 * Describes one media entry: its path, media type, a date-taken value, a column id, the parent
 * folder path and name, a display name, a custom time, an optional locality and an optional id.
 * customTime is the only field with a setter. Equality and hashing span all ten fields, so two
 * items with the same path but a different id or time are not equal.
 */
package app.data.room;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.gallery.MediaType;

public final class RoomItem {
    private final String displayName;

    private final long dateTaken;

    private final long idColumn;

    private final Long id;
    private String locality;
    private final String parentPath;
    private final String parentPathName;

    private final String path;

    private final MediaType type;

    private long customTime;

    /**
     * Path, type, parentPath, parentPathName and displayName must be non-null; id and locality may
     * be null, and the long values are accepted without range checks.
     */
    public RoomItem(Long id, String path, MediaType mediaType, long dateTaken, long idColumn, String parentPath, String parentPathName, String displayName, long customTime, String locality) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(mediaType, "type");
        Intrinsics.checkNotNullParameter(parentPath, "parentPath");
        Intrinsics.checkNotNullParameter(parentPathName, "parentPathName");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        this.id = id;
        this.path = path;
        this.type = mediaType;
        this.dateTaken = dateTaken;
        this.idColumn = idColumn;
        this.parentPath = parentPath;
        this.parentPathName = parentPathName;
        this.displayName = displayName;
        this.customTime = customTime;
        this.locality = locality;
    }

    /**
     * Default-argument constructor: bit 1 of mask nulls id, bit 256 zeroes customTime and bit 512
     * nulls locality, while other bits have no effect here; for example, mask 769 (1 + 256 + 512)
     * keeps only the required values, leaves id and locality null and sets customTime to 0.
     */
    public RoomItem(Long id, String path, MediaType mediaType, long dateTaken, long idColumn, String parentPath, String parentPathName, String displayName, long customTime, String locality, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : id, path, mediaType, dateTaken, idColumn, parentPath, parentPathName, displayName, (mask & 256) != 0 ? 0L : customTime, (mask & 512) != 0 ? null : locality);
    }

    public long getCustomTime() {
        return this.customTime;
    }

    public long getDateTaken() {
        return this.dateTaken;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public Long getId() {
        return this.id;
    }

    public long getIdColumn() {
        return this.idColumn;
    }

    /**
     * Compares fields in a fixed order and stops at the first difference; reference fields use
     * null-safe Intrinsics.areEqual, the enum type uses identity and the longs use ==.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomItem)) {
            return false;
        }
        RoomItem roomItem = (RoomItem) obj;
        if (!Intrinsics.areEqual(getId(), roomItem.getId())) {
            return false;
        }
        if (!Intrinsics.areEqual(getPath(), roomItem.getPath())) {
            return false;
        }
        if (getType() != roomItem.getType()) {
            return false;
        }
        if (getDateTaken() != roomItem.getDateTaken()) {
            return false;
        }
        if (getIdColumn() != roomItem.getIdColumn()) {
            return false;
        }
        if (!Intrinsics.areEqual(getParentPath(), roomItem.getParentPath())) {
            return false;
        }
        if (!Intrinsics.areEqual(getParentPathName(), roomItem.getParentPathName())) {
            return false;
        }
        if (!Intrinsics.areEqual(getDisplayName(), roomItem.getDisplayName())) {
            return false;
        }
        if (getCustomTime() != roomItem.getCustomTime()) {
            return false;
        }
        if (!Intrinsics.areEqual(getLocality(), roomItem.getLocality())) {
            return false;
        }
        return true;
    }

    public String getLocality() {
        return this.locality;
    }

    public String getParentPath() {
        return this.parentPath;
    }

    public String getParentPathName() {
        return this.parentPathName;
    }

    /**
     * Folds the ten fields with the multiply-by-31 chain in the same order as equals, using 0 for
     * a null id or locality.
     */
    public int hashCode() {
        return ((((((((((((((((((getId() == null ? 0 : getId().hashCode()) * 31) + getPath().hashCode()) * 31) + getType().hashCode()) * 31) + Long.hashCode(getDateTaken())) * 31) + Long.hashCode(getIdColumn())) * 31) + getParentPath().hashCode()) * 31) + getParentPathName().hashCode()) * 31) + getDisplayName().hashCode()) * 31) + Long.hashCode(getCustomTime())) * 31) + (getLocality() != null ? getLocality().hashCode() : 0);
    }

    public String getPath() {
        return this.path;
    }

    public MediaType getType() {
        return this.type;
    }

    /**
     * customTime takes part in equals and hashCode, so changing it on an item held in a HashSet or
     * used as a HashMap key makes the item unfindable there.
     */
    public void setCustomTime(long customTime) {
        this.customTime = customTime;
    }

    public String toString() {
        return "PGRoomItem(id=" + getId() + ", path=" + getPath() + ", type=" + getType() + ", dateTaken=" + getDateTaken() + ", idColumn=" + getIdColumn() + ", parentPath=" + getParentPath() + ", parentPathName=" + getParentPathName() + ", displayName=" + getDisplayName() + ", customTime=" + getCustomTime() + ", locality=" + getLocality() + ')';
    }
}
