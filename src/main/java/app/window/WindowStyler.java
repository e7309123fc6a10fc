package app.window;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Gives a screen's system bars icons that read on the current theme: dark icons in the light
 * theme, light icons in the dark one.
 */
public final class WindowStyler {

    private final Activity activity;

    public WindowStyler(Activity activity) {
        this.activity = activity;
    }

    public void apply(Window window) {
        int nightMode = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        boolean light = nightMode != Configuration.UI_MODE_NIGHT_YES;
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(light);
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightNavigationBars(light);
    }
}
