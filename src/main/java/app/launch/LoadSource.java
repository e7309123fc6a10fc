package app.launch;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

/** The icons of the collage's edit tools under the names its menu uses. */
public final class LoadSource {
    public static final int ROTATE = R.drawable.ic_crop_rotate_right;
    public static final int FLIP = R.drawable.ic_crop_flip_vertical;
    public static final int MIRROR = R.drawable.ic_crop_flip_horizontal;
}
