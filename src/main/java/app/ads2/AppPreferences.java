/*
 * Holds one process-wide SharedPreferences handle for ads data in a singleton. Call init with the
 * Application before getPreferences, because until then that getter throws.
 */
package app.ads2;

import android.app.Application;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class AppPreferences {
    public static final AppPreferences INSTANCE = new AppPreferences();

    /**
     * It is static and public, so every caller shares it, and it stays null until init or
     * setPreferences runs.
     */
    public static SharedPreferences preferences;

    private AppPreferences() {
    }

    public final SharedPreferences getPreferencesOrNull() {
        // Returns null instead of throwing when init has not run yet.
        return preferences != null ? getPreferences() : null;
    }

    public final SharedPreferences getPreferences() {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences != null) {
            return sharedPreferences;
        }
        // This call throws, so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("preferences");
        return null;
    }

    public final void setPreferences(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<set-?>");
        preferences = sharedPreferences;
    }

    public final void init(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        SharedPreferences sharedPreferences = application.getSharedPreferences("ADS_PREFERENCES", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "application.getSharedPre…ME, Context.MODE_PRIVATE)");
        setPreferences(sharedPreferences);
    }
}
