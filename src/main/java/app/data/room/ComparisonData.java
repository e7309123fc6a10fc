/*
 * Holds a path with an integer order as a value object whose equality and hash cover both fields.
 */
package app.data.room;

import kotlin.jvm.internal.Intrinsics;

public final class ComparisonData {

    private String path;

    private int order;

    public ComparisonData(String path, int order) {
        this.path = path;
        this.order = order;
    }

    public final int getOrder() {
        return this.order;
    }

    public final String getPath() {
        return this.path;
    }

    /**
     * Equal only to another instance with a matching path, compared null-safely through
     * Intrinsics.areEqual, and the same order.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComparisonData)) {
            return false;
        }
        ComparisonData PGComparisonRoomData = (ComparisonData) obj;
        if (!Intrinsics.areEqual(this.path, PGComparisonRoomData.path)) {
            return false;
        }
        return this.order == PGComparisonRoomData.order;
    }

    /**
     * Combines the fields as path hash times 31 plus order; unlike equals, this needs a non-null
     * path and throws NullPointerException otherwise.
     */
    public int hashCode() {
        return (this.path.hashCode() * 31) + this.order;
    }

    public String toString() {
        return "PGComparisonRoomData(path=" + this.path + ", order=" + this.order + ')';
    }
}
