/*
 * Bridges one SharedPreferences key to LiveData. Subclasses decode the stored value in readValue,
 * and the base class publishes it on activation and again whenever that key changes while
 * observers are active.
 */
package app.ads2;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

public abstract class SharedPreferenceLiveData<T> extends LiveData<T> {

    private final SharedPreferences.OnSharedPreferenceChangeListener listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences preferences, String changedKey) {
            // Only the watched key triggers a new read, and a null changedKey never matches.
            if (key.equals(changedKey)) {
                // setValue must run on the main thread, which is where SharedPreferences delivers
                // listener callbacks.
                setValue(readValue(changedKey, defaultValue));
            }
        }
    };
    SharedPreferences preferences;
    String key;
    public T defaultValue;

    public SharedPreferenceLiveData(SharedPreferences preferences, String key, T defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    // Publishes the current value and starts listening for changes
    @Override
    protected void onActive() {
        super.onActive();
        setValue(this.readValue(this.key, this.defaultValue));
        // SharedPreferences holds listeners weakly, so this field reference keeps the listener
        // alive while it is registered.
        this.preferences.registerOnSharedPreferenceChangeListener(this.listener);
    }

    // Stops listening for changes
    @Override
    protected void onInactive() {
        this.preferences.unregisterOnSharedPreferenceChangeListener(this.listener);
        super.onInactive();
    }

    abstract T readValue(String key, T defaultValue);
}
