/*
 * Exposes the ads configuration, stored as JSON under one preference key, as observable data,
 * parsing the stored string again on each read the base class triggers.
 */
package app.ads2;

import android.content.SharedPreferences;

import com.talrevex.gallery.ads.AppConfig;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

public final class AppConfigLiveData extends SharedPreferenceLiveData<AppConfig> {
    private final SharedPreferences prefs;

    public AppConfigLiveData(SharedPreferences prefs) {
        super(prefs, "ads_data_key_v2", null);
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.prefs = prefs;
    }

    // Parses the stored JSON into an AppConfig
    @Override
    protected AppConfig readValue(String key, AppConfig defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        // A missing key gives Gson a null string, so the result is null, and the defaultValue
        // argument is never consulted.
        return new Gson().fromJson(this.prefs.getString(key, null), AppConfig.class);
    }
}
