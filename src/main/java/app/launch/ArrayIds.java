package app.launch;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

/** The editor's arrays under the names its screens use. */
public final class ArrayIds {
    public static final int BACKGROUND_COLORS = R.array.colors;
}
