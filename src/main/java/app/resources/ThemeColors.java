package app.resources;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

/** Theme attributes under the names the editor's adapters use. */
public final class ThemeColors {
    /** The line colour of the chosen layout in the collage's layout tab. */
    public static final int selectedLine = R.attr.colorPrimary;
}
