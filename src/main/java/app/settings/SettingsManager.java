/*
 * Holds the app's display settings in one process-wide instance backed by two stores. The
 * constructor reads style, column count, album sort orders, the video, hidden-folder, color-depth,
 * camera-shortcut, brightness and slide-orientation flags, and the removable storage URI from the
 * default shared preferences. It reads them once, and the matching getters return that snapshot.
 * Color, theme, timeline and animations are instead read and written live in a private "SETTING"
 * file. DisplayLabels turns stored theme and timeline values into display names using parallel
 * resource arrays.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

public  class SettingsManager {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static SettingsManager instance;
    SharedPreferences prefs;
    /**
     * One editor shared by every setter; each setter applies its change straight away, so no edit
     * stays pending.
     */
    SharedPreferences.Editor editor;
    private int style;
    private int columnCount;
    private int sortAlbums;
    private int sortAlbum;
    private boolean showVideos;
    private boolean hiddenFolders;
    private boolean eightBitColor;
    private boolean cameraShortcut;
    private boolean maxBrightness;
    private boolean slideOrientation;
    private Uri removableStorageUri;
    private boolean initialized = false;
    Context context;

    private SettingsManager(Context context) {
        // Kept so the live getters and setters can resolve their key strings from resources.
        this.context = context;

        prefs = context.getSharedPreferences("SETTING", Context.MODE_PRIVATE);
        editor = prefs.edit();

        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);

        // If a key is absent, these defaults apply: the parallax style integer resource, 4
        // columns, album sort 2 and single-album sort 1.
        style = defaultPrefs.getInt(context.getString(R.string.pref_key_style), context.getResources().getInteger(R.integer.STYLE_PARALLAX_VALUE));
        columnCount = defaultPrefs.getInt(context.getString(R.string.pref_key_column_count), 4);
        sortAlbums = defaultPrefs.getInt(context.getString(R.string.pref_key_sort_albums), 2);
        sortAlbum = defaultPrefs.getInt(context.getString(R.string.pref_key_sort_album), 1);
        showVideos = defaultPrefs.getBoolean(context.getString(R.string.pref_key_show_videos), true);
        // Looked up by a literal key, unlike the resource-string keys around it.
        hiddenFolders = defaultPrefs.getBoolean("HIDDEN_FOLDERS", false);
        eightBitColor = defaultPrefs.getBoolean(context.getString(R.string.pref_key_8_bit_color), false);
        cameraShortcut = defaultPrefs.getBoolean(context.getString(R.string.pref_key_camera_shortcut), true);
        removableStorageUri = Uri.parse(defaultPrefs.getString(context.getString(R.string.pref_key_removable_storage_treeUri), ""));
        maxBrightness = defaultPrefs.getBoolean(context.getString(R.string.pref_key_max_brightness), false);
        slideOrientation = defaultPrefs.getBoolean(context.getString(R.string.pref_key_slide_orientation), false);
    }

    public static SettingsManager getInstance(Context context) {
        // Only the first call's Context is used; later calls return the existing instance and
        // ignore their argument.
        if (instance == null) {
            instance = new SettingsManager(context);


        }


        return instance;
    }

    public String getColor() {
        // Defaults to the name of ThemeColor.Blue, so a stored value is expected to be a
        // ThemeColor constant name.
        return prefs.getString(context.getString(R.string.pref_key_color), ThemeColor.Blue.name());
    }

    public String getTheme() {
        // Themes are kept as strings; getThemeName in DisplayLabels converts such a value into its
        // label.
        return prefs.getString(context.getString(R.string.pref_key_theme), "-1");
    }

    public String getTimeline() {
        return prefs.getString(context.getString(R.string.pref_key_timeline), "1");
    }


    public boolean isMaxBrightness() {
        return maxBrightness;
    }


    public void setColor(String color) {
        // apply updates the in-memory preferences at once, so getColor sees the new value before
        // the disk write finishes.
        editor.putString(context.getString(R.string.pref_key_color), color).apply();
    }

    public void setTheme(String theme) {
        editor.putString(context.getString(R.string.pref_key_theme), theme).apply();
    }

    public void setTimeline(String timeline) {
        editor.putString(context.getString(R.string.pref_key_timeline), timeline).apply();
    }


    public void setAnimations(boolean animations) {
        editor.putBoolean(context.getString(R.string.pref_key_animations), animations).apply();
    }

    public boolean isAnimations() {
        // Animations are on unless they have been explicitly turned off.
        return prefs.getBoolean(context.getString(R.string.pref_key_animations), true);
    }


    public boolean isShowVideos() {
        return showVideos;
    }


    public boolean isEightBitColor() {
        return eightBitColor;
    }


    public static class DisplayLabels {

        // Maps a value to the display name at the same position in the names array.
        private static String lookup(Context context, String value, int valuesArrayId, int namesArrayId) {
            String[] values = context.getResources().getStringArray(valuesArrayId);
            String[] names = context.getResources().getStringArray(namesArrayId);
            int length = values.length;
            int index = 0;
            while (true) {
                // Reaching the end without a match sets index to -1, which makes the method return
                // "Error".
                if (index >= length) {
                    index = -1;
                    break;
                } else if (values[index].equals(value)) {
                    break;
                } else {
                    index++;
                }
            }
            if (index >= 0) {
                return names[index];
            }
            return "Error";
        }

        public static String getThemeName(Context context, String value) {
            return lookup(context, value, R.array.theme_values, R.array.theme_names);
        }

        public static String getTimelineName(Context context, String value) {
            return lookup(context, value, R.array.time_line_values, R.array.time_line_names);
        }
    }
}
