/*
 * Holds one selectable media entry: an optional id, the file path, media type, taken date, column
 * id, parent folder path and name, display name, a pickPhotos flag, a custom time and an optional
 * locality. All fields are set once through a constructor, and no method here changes them
 * afterwards. The masked constructor lets callers leave out id, custom time and locality. The
 * equals, hashCode and toString methods cover all eleven fields in declaration order.
 */
package app.data.room;

import app.gallery.MediaType;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SelectRoomItem {

    /**
     * Boxed so that it can be null; equals compares it by value and hashCode counts null as 0.
     */
    private final Long id;
    private final String path;
    private final MediaType type;
    private final long dateTaken;
    private final long idColumn;
    private final String parentPath;
    private final String parentPathName;
    private final String displayName;
    private final boolean pickPhotos;
    /**
     * Becomes 0 when the masked constructor gets bit 512.
     */
    private final long customTime;
    /**
     * Not final, though nothing in this class reassigns it after construction; a null value is
     * allowed in equals and hashCode and counts as 0.
     */
    private String locality;




    public SelectRoomItem(  Long id,
                            String path,
                            MediaType type,
                            long dateTaken,
                            long idColumn,
                            String parentPath,
                            String parentPathName,
                            String displayName,
                            boolean pickPhotos,
                            long customTime,
                            String locality) {

        this.id = id;
        this.path = path;
        this.type = type;
        this.dateTaken = dateTaken;
        this.idColumn = idColumn;
        this.parentPath = parentPath;
        this.parentPathName = parentPathName;
        this.displayName = displayName;
        this.pickPhotos = pickPhotos;
        this.customTime = customTime;
        this.locality = locality;
    }

    /**
     * Each mask bit matches a parameter position: id is the first parameter (bit 1), customTime
     * the tenth (bit 512 = 2^9) and locality the eleventh (bit 1024 = 2^10). A set bit replaces
     * that argument with null, 0 or null. For example, mask 1537 = 1024 + 512 + 1 resets all
     * three. Every other argument passes through unchanged, whichever bits are set.
     */
    public SelectRoomItem( Long id,
                           String path,
                           MediaType type,
                           long dateTaken,
                           long idColumn,
                           String parentPath,
                           String parentPathName,
                           String displayName,
                           boolean pickPhotos,
                           long customTime,
                           String locality,
                           int index4,
                           DefaultConstructorMarker constructorMarker) {

        this( (index4 & 1) != 0 ? null : id,
                path,
                type,
                dateTaken,
                idColumn,
                parentPath,
                parentPathName,
                displayName,
                pickPhotos,
                (index4 & 512) != 0 ? 0L : customTime,
                (index4 & 1024) != 0 ? null : locality
                );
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

    public String getLocality() {
        return this.locality;
    }

    public String getParentPath() {
        return this.parentPath;
    }

    public String getParentPathName() {
        return this.parentPathName;
    }

    public String getPath() {
        return this.path;
    }

    public final boolean getPickPhotos() {
        return this.pickPhotos;
    }

    public MediaType getType() {
        return this.type;
    }

    /**
     * Checks fields in declaration order and stops at the first difference. Id, path and text
     * fields go through areEqual, which allows nulls, while numbers, the flag and the enum type
     * are compared with ==.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof SelectRoomItem)) {
            return false;
        } else {
            SelectRoomItem other = (SelectRoomItem)object;
            if (!Intrinsics.areEqual(this.getId(), other.getId())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getPath(), other.getPath())) {
                return false;
            } else if (this.getType() != other.getType()) {
                return false;
            } else if (this.getDateTaken() != other.getDateTaken()) {
                return false;
            } else if (this.getIdColumn() != other.getIdColumn()) {
                return false;
            } else if (!Intrinsics.areEqual(this.getParentPath(), other.getParentPath())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getParentPathName(), other.getParentPathName())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getDisplayName(), other.getDisplayName())) {
                return false;
            } else if (this.pickPhotos != other.pickPhotos) {
                return false;
            } else if (this.getCustomTime() != other.getCustomTime()) {
                return false;
            } else {
                return Intrinsics.areEqual(this.getLocality(), other.getLocality());
            }
        }
    }

    /**
     * Path, type, parentPath, parentPathName and displayName must be non-null, or this throws
     * NullPointerException; only id and locality may be null and count as 0. Each step multiplies
     * the running value by 31 and then adds the next field, so items that are equal always hash
     * alike.
     */
    public int hashCode() {
        int result = this.getId() == null ? 0 : this.getId().hashCode();
        result = result * 31 + this.getPath().hashCode();
        result = result * 31 + this.getType().hashCode();
        // Long.hashCode XORs the high and low 32 bits of the value, e.g. a date of 5 gives 5.
        result = result * 31 + Long.hashCode(this.getDateTaken());
        result = result * 31 + Long.hashCode(this.getIdColumn());
        result = ((result * 31 + this.getParentPath().hashCode()) * 31 + this.getParentPathName().hashCode()) * 31 + this.getDisplayName().hashCode();
        // The flag adds 1 when true and 0 when false.
        result = result * 31 + (this.pickPhotos ? 1 : 0);
        result = result * 31 + Long.hashCode(this.getCustomTime());
        return result * 31 + (this.getLocality() != null ? this.getLocality().hashCode() : 0);
    }


    /**
     * Writes every field with its name, opening with PGSelectRoomItem( so the text names the item
     * that way.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PGSelectRoomItem(id=");
        sb.append(this.getId());
        sb.append(", path=");
        sb.append(this.getPath());
        sb.append(", type=");
        sb.append(this.getType());
        sb.append(", dateTaken=");
        sb.append(this.getDateTaken());
        sb.append(", idColumn=");
        sb.append(this.getIdColumn());
        sb.append(", parentPath=");
        sb.append(this.getParentPath());
        sb.append(", parentPathName=");
        sb.append(this.getParentPathName());
        sb.append(", displayName=");
        sb.append(this.getDisplayName());
        sb.append(", pickPhotos=");
        sb.append(this.pickPhotos);
        sb.append(", customTime=");
        sb.append(this.getCustomTime());
        sb.append(", locality=");
        sb.append(this.getLocality());
        sb.append(')');
        return sb.toString();
    }
}
