/*
 * Creates ImagesViewModel, passing it the Application, ImageAdapter and Activity given to the
 * constructor. Any other requested class throws IllegalArgumentException.
 */
package app.viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.adapters.ImageAdapter;
import app.viewmodel3.ImagesViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ImgViewModelFactory implements ViewModelProvider.Factory {

   

    public ImgViewModelFactory(Application application, ImageAdapter adapter, Activity activity) {
        // The null checks run before the fields are assigned. A null argument therefore fails at
        // construction, with Kotlin's NullPointerException naming the parameter, rather than later
        // inside create.
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(activity, "activity");

        this.application = application;
        this.adapter = adapter;
        this.activity = activity;
    }

    private final Activity activity;
    private final Application application;
    private final ImageAdapter adapter;
 

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // The isAssignableFrom test also accepts supertypes of ImagesViewModel, such as
        // ViewModel.class.
        if (modelClass.isAssignableFrom(ImagesViewModel.class)) {

            return (T) (new ImagesViewModel(application, adapter, activity));
        }
        throw new IllegalArgumentException(" ImgViewModel Not Found !!! ");
    }
}
