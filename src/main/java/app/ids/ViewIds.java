package app.ids;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

/**
 * Holds view resource ids.
 */

public final class ViewIds {

    /**
     * Resource id of the first view.
     */
    public static final int idFirst = R.id.text_first;

    /**
     * Resource id of the second view.
     */
    public static final int idSecond = R.id.text_second;

    /**
     * Resource id of the third view.
     */
    public static final int idThird = R.id.text_third;
}
