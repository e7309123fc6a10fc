/*
 * Keeps one question-and-answer pair under two fixed keys, and the preferences are reached only
 * through the lazily opened getPrefs.
 */
package app.folder;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;

/**
 * The view model encapsulates access to the shared preferences
 * used to store and retrieve a question and its answer.
 */

public final class QaPrefsViewModel extends AndroidViewModel {

    private final Lazy prefs;

    public QaPrefsViewModel(Application application) {
        super(application);
        this.prefs = LazyKt.lazy(new PrefsProvider(application));
    }

    public final Pair<String, String> getQuestionAnswer() {

        // Both keys are re-read on each call, and either element is null if its key was never
        // saved.
        return TuplesKt.to(getPrefs().getString("argQuestion", null), getPrefs().getString("argAnswer", null));
    }

    private SharedPreferences getPrefs() {
        return (SharedPreferences) prefs.getValue();
    }

    public final void saveQuestionAnswer(String question, String answer) {
        // commit writes synchronously and blocks the caller until the write is done; its boolean
        // result is not checked. Passing null for either value removes that key.
        getPrefs().edit().putString("argQuestion", question).putString("argAnswer", answer).commit();
    }
}
