package app.gallery;

import java.io.File;
import java.util.ArrayList;

/**
 * Path helpers for albums.
 */
public final class OverlayDrawables {
    private OverlayDrawables() {
    }

    /** The folder that holds path, or "" for a bare name. */
    /** A new folder's path is valid when its last part has a name and none of \ / : ? < > | * ". */
    public static boolean isValidFileName(String path) {
        String name = new java.io.File(path).getName();
        return !name.trim().isEmpty() && !name.matches(".*[\\\\/:?<>|*\"].*");
    }

    /** The mark drawn over a highlighted album cover. */
    public static android.graphics.drawable.Drawable highlightOverlay(android.content.Context context) {
        return androidx.core.content.ContextCompat.getDrawable(context,
                gallery.photos.photomanager.organizer.photogallery.imagegallery.R.drawable.ic_select_image);
    }

    public static String getParentPath(String path) {
        String parent = new File(path).getParent();
        return parent != null ? parent : "";
    }

    /** Adds path and, for a folder, every path below it to paths, and returns paths. */
    public static ArrayList<String> getAllChildPaths(ArrayList<String> paths, String path) {
        paths.add(path);
        File[] children = new File(path).listFiles();
        if (children != null) {
            for (File child : children) {
                getAllChildPaths(paths, child.getPath());
            }
        }
        return paths;
    }
}
