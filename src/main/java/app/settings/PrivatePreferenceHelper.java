/*
 * Stores booleans and strings in the "PrivatePreference" shared preferences file through one
 * shared instance. Each call looks up the file again from the Context it is given, so the helper
 * keeps no state of its own. The static Default helpers check a bit mask, may replace the caller's
 * default, and then hand off to the instance getter.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrivatePreferenceHelper {
    public static final PrivatePreferenceHelper INSTANCE = new PrivatePreferenceHelper();

    private PrivatePreferenceHelper() {
    }

    private final SharedPreferences getPrefs(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can access the file.
        return context.getSharedPreferences("PrivatePreference", 0);
    }

    public final void remove2(Context context, String key) {
        // Uses commit, which writes synchronously, unlike the setters below, which use apply.
        getPrefs(context).edit().remove(key).commit();
    }

    public final void putBoolean2(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    // Bit 4 of defaultsMask means "use the default value" (false).
    public static boolean getBoolean2Default(PrivatePreferenceHelper privatePreferenceHelper, Context context, String key, boolean defaultValue, int defaultsMask, Object marker) {
        // Example: with mask 4 the result falls back to false even if true was passed; with mask 0
        // the passed default is kept.
        if ((defaultsMask & 4) != 0) {
            defaultValue = false;
        }
        return privatePreferenceHelper.getBoolean2(context, key, defaultValue);
    }


    public final boolean getBoolean2(Context context, String key, boolean defaultValue) {
        return getPrefs(context).getBoolean(key, defaultValue);
    }

    public final void putString2(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    // Bit 4 of defaultsMask means "use the default value" (null).
    public static String getString2Default(PrivatePreferenceHelper privatePreferenceHelper, Context context, String key, String defaultValue, int defaultsMask, Object marker) {
        // Example: with mask 4 a missing key yields null; with mask 0 it yields the caller's
        // defaultValue.
        if ((defaultsMask & 4) != 0) {
            defaultValue = null;
        }
        return privatePreferenceHelper.getString2(context, key, defaultValue);
    }

    public final String getString2(Context context, String key, String defaultValue) {
        return getPrefs(context).getString(key, defaultValue);
    }
}
