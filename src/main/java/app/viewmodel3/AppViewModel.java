/*
 * View model scoped to the application that holds the application context and a name string taken
 * from FiltersViewModel's class, with no methods of its own.
 */
package app.viewmodel3;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public final class AppViewModel extends AndroidViewModel {

    private final String className = FiltersViewModel.class.getSimpleName();

    @SuppressLint("StaticFieldLeak")
    private final Context appContext = getApplication().getApplicationContext();

    public AppViewModel(@NonNull Application application) {
        super(application);
    }
}
