/*
 * Holds an old path and a new path, both rejected by the constructor when null and fixed after
 * construction. Equality, hashing and the text form all use both paths, so two instances match
 * only when each of their paths matches.
 */
package app.album;

import kotlin.jvm.internal.Intrinsics;

public final class ComparePath {
    private final String oldPath;
    private final String newPath;


    public final String getNewPath() {
        return this.newPath;
    }

    public final String getOldPath() {
        return this.oldPath;
    }

    public ComparePath(String oldPath, String newPath) {
        Intrinsics.checkNotNullParameter(oldPath, "oldPath");
        Intrinsics.checkNotNullParameter(newPath, "newPath");
        this.oldPath = oldPath;
        this.newPath = newPath;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ComparePath)) {
            return false;
        } else {
            ComparePath other = (ComparePath)object;
            if (!Intrinsics.areEqual(this.oldPath, other.oldPath)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.newPath, other.newPath);
            }
        }
    }


    public int hashCode() {
        int result = this.oldPath.hashCode();
        // Multiplies the old path's hash by 31 before adding the new path's hash, so swapping the
        // two paths usually gives a different value, just as equals treats the swapped pair as
        // different.
        result = result * 31 + this.newPath.hashCode();
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PGComparePath(oldPath=");
        sb.append(this.oldPath);
        sb.append(", newPath=");
        sb.append(this.newPath);
        sb.append(')');
        return sb.toString();
    }
}
