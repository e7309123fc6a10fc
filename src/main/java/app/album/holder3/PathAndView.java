/*
 * Immutable pair of a path string and a view. It has value equality, so two instances holding the
 * same path and the same view compare equal and have the same hash.
 */
package app.album.holder3;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PathAndView {

    private final String path;

    private final View view;


    public PathAndView(String path, View view) {
        this.path = path;
        this.view = view;
    }

    public final String getPath() {
        return path;
    }

    public final View getView() {
        return view;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof PathAndView)) {
                return false;
            } else {
                PathAndView that = (PathAndView) other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. The
                // path therefore compares by string content, and the view by its own equals.
                if (!Intrinsics.areEqual(path, that.path)) {
                    return false;
                }

                if (!Intrinsics.areEqual(view, that.view)) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Hash is 31 times the path hash plus the view hash, which keeps it consistent with
        // equals.
        return path.hashCode() * 31 + view.hashCode();
    }

    @Override
    public String toString() {
        return "PGMapPathAndView(path=" + path + ", view=" + view + ")";
    }
}
