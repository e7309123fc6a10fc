package app.launch;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

/** The editor's colours under the names its screens use. */
public final class LaunchColors {
    public static final int selectedStroke = R.color.selected_stroke;
}
