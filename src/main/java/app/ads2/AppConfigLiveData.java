package app.ads2;

import android.content.SharedPreferences;

import com.talrevex.gallery.ads.AppConfig;

import app.collections.m_2;

import we.e_2;

public final class AppConfigLiveData extends SharedPreferenceLiveData<AppConfig> {
    private final SharedPreferences prefs;

    public AppConfigLiveData(SharedPreferences prefs) {
        super(prefs, "ads_data_key_v2", null);
        m_2.f(prefs, "prefs");
        this.prefs = prefs;
    }

    // Parses the stored JSON into an AppConfig
    @Override
    protected AppConfig readValue(String key, AppConfig defaultValue) {
        m_2.f(key, "key");
        // defaultValue is ignored. The result depends only on the stored string, which is null
        // when the key is absent.
        return new e_2().j(this.prefs.getString(key, null), AppConfig.class);
    }
}
