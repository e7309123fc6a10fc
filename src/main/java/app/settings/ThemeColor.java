package app.settings;

import java.util.Collections;
import java.util.Map;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

/**
 * The accent colours a user can choose; each gives the themes of the activities that apply it.
 */
public enum ThemeColor {
    Red(R.style.Theme_Gallery_Red),
    Pink(R.style.Theme_Gallery_Pink),
    Green(R.style.Theme_Gallery_Green),
    Blue(R.style.Theme_Gallery_Blue),
    Yellow(R.style.Theme_Gallery_Yellow);

    private final int themeRes;

    ThemeColor(int themeRes) {
        this.themeRes = themeRes;
    }

    /** Activity class name to theme; only the album screen follows the chosen colour. */
    public Map<String, Integer> getActivityThemes() {
        return Collections.singletonMap("com.talrevex.gallery.mainui.PGAlbumActivity", themeRes);
    }
}
