/*
 * Returns the "ActivityPREF" preferences file in private mode, where 0 is Context.MODE_PRIVATE.
 * QaPrefsViewModel defers this call until a question or answer is first read or saved.
 */
package app.folder;

import android.app.Application;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the preferences file on first use of the lazy field.
 */

final class PrefsProvider extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {

    final Application application;

    PrefsProvider(Application application) {
        super(0);
        this.application = application;
    }

    @Override
    public final SharedPreferences invoke() {
        return application.getSharedPreferences("ActivityPREF", 0);
    }
}
