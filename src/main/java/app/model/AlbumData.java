/*
 * Immutable value holder for an album entry: a display name, a flag for whether it is the
 * all-items entry, and a bucket id. The constructor rejects null strings. Equality and hashing
 * cover all three fields, so two instances with the same values act as one key in maps and sets.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumData {

    private final String name;
    private final boolean all;
    private final String bucketId;

    /**
     * Throws from the Kotlin null check if name or bucketId is null; all is a primitive and needs
     * no check.
     */
    public AlbumData(String name, boolean all, String bucketId) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(bucketId, "bucketId");
        this.name = name;
        this.all = all;
        this.bucketId = bucketId;
    }

    public final String getBucketId() {
        return this.bucketId;
    }

    public final boolean isAll() {
        return this.all;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlbumData)) {
            return false;
        }

        AlbumData data = (AlbumData) other;
        if (!Intrinsics.areEqual(this.name, data.name)) {
            return false;
        }
        if (this.all != data.all) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bucketId, data.bucketId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return (((this.name.hashCode() * 31) + (this.all ? 1 : 0)) * 31) + this.bucketId.hashCode();
    }

    public String toString() {
        return "PEAlbumData(name=" + this.name + ", isAll=" + this.all + ", bucketId=" + this.bucketId + ')';
    }
}
