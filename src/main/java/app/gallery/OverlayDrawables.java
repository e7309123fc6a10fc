package app.gallery;

import java.io.File;

/**
 * Path helpers for albums.
 */
public final class OverlayDrawables {
    private OverlayDrawables() {
    }

    /** The folder that holds path, or "" for a bare name. */
    public static String getParentPath(String path) {
        String parent = new File(path).getParent();
        return parent != null ? parent : "";
    }
}
