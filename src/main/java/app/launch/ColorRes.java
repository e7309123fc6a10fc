package app.launch;

public final class ColorRes {
    /**
     * Inlined into callers as a compile-time constant; 0x7f050007 in hexadecimal.
     */
    public static final int transparent = 2131034119;
    /** The tint of the editor screens' toolbar icons. */
    public static final int resColor = gallery.photos.photomanager.organizer.photogallery.imagegallery.R.color.tintIcon;

    /** The adjust screen's selected and other adjustments. */
    public static final int colorSelected = gallery.photos.photomanager.organizer.photogallery.imagegallery.R.color.colorSelected;
    public static final int colorDefault = gallery.photos.photomanager.organizer.photogallery.imagegallery.R.color.colorDefault;

    public ColorRes() {
    }
}
