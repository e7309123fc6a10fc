/*
 * Stores a fixed path together with its grouping path, a sort order value, a media type and a pin
 * purpose. Path, type and purpose must be non-null, while the grouping path may be null. Equality
 * and hashing cover all five fields.
 */
package app.data.room;

import app.gallery.MediaType;
import kotlin.jvm.internal.Intrinsics;

public final class RoomMainAndPin {
    private final String path;
    private final String groupingPath;

    public final String getGroupingPath() {
        return this.groupingPath;
    }

    public final long getOrder() {
        return this.order;
    }

    public final String getPath() {
        return this.path;
    }

    public final PinPurpose getPurpose() {
        return this.purpose;
    }

    public final MediaType getType() {
        return this.type;
    }

    /**
     * These three fields are declared after the getters but are assigned once in the constructor,
     * like the two path fields.
     */
    private final long order;
    private final MediaType type;
    private final PinPurpose purpose;

    /**
     * A null path, type or purpose is rejected by the Kotlin runtime check before any field is
     * set; groupingPath is stored as given, even when null.
     */
    public RoomMainAndPin(String path, String groupingPath, long order, MediaType type, PinPurpose purpose) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(purpose, "purpose");
        this.path = path;
        this.groupingPath = groupingPath;
        this.order = order;
        this.type = type;
        this.purpose = purpose;
    }


    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RoomMainAndPin(path=");
        sb.append(this.path);
        sb.append(", groupingPath=");
        sb.append(this.groupingPath);
        sb.append(", order=");
        sb.append(this.order);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", purpose=");
        sb.append(this.purpose);
        sb.append(')');
        return sb.toString();
    }


    public boolean equals( Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof RoomMainAndPin)) {
            return false;
        } else {
            RoomMainAndPin other = (RoomMainAndPin)object;
            if (!Intrinsics.areEqual(this.path, other.path)) {
                // Intrinsics.areEqual treats two null grouping paths as equal and a null against a
                // non-null path as different.
                return false;
            } else if (!Intrinsics.areEqual(this.groupingPath, other.groupingPath)) {
                return false;
            } else if (this.order != other.order) {
                return false;
            } else if (this.type != other.type) {
                return false;
            } else {
                return this.purpose == other.purpose;
            }
        }
    }


    /**
     * Folds the fields together in declaration order, multiplying by 31 at each step; a null
     * grouping path adds 0. Long.hashCode XORs the high and low 32 bits of order, so an order of 5
     * contributes 5 while an order of 2^32 contributes 1. Equal records always give equal values
     * because each field compared in equals is hashed here.
     */
    public int hashCode() {
        int pathHash = this.path.hashCode();
        String grouping = this.groupingPath;
        int groupingHash = 0;
        int result = pathHash * 31;
        if (grouping != null) {
            groupingHash = grouping.hashCode();
        }

        int orderHash = Long.hashCode(this.order);
        return (((result + groupingHash) * 31 + orderHash) * 31 + this.type.hashCode()) * 31 + this.purpose.hashCode();
    }

}
