/*
 * Creates CollageSelectorViewModel, passing it the Application, Uri list and Activity given to
 * this factory. A request for any other class throws IllegalArgumentException. All three arguments
 * are checked for null when the factory is built.
 */
package app.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import app.viewmodel3.CollageSelectorViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class CollageViewModelFactory implements ViewModelProvider.Factory {
   
    private final Activity activity;
   
  
    private final Application application;
   
    private final List<Uri> uris;

    public CollageViewModelFactory(Application application1, List<? extends Uri> listOfUris, Activity activity) {
        Intrinsics.checkNotNullParameter(application1, "application");
        Intrinsics.checkNotNullParameter(listOfUris, "listOfUris");
        Intrinsics.checkNotNullParameter(activity, "activity");

        this.application =application1;
        // The cast stores the caller's list object itself, not a copy.
        this.uris =(List<Uri>) listOfUris;
        this.activity =activity;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom is true when modelClass is CollageSelectorViewModel or one of its
        // supertypes. For example, a request for ViewModel.class also passes and receives this
        // model.
        if (modelClass.isAssignableFrom( CollageSelectorViewModel.class)) {
            return (T) (new CollageSelectorViewModel(application, uris, activity));
        }
        throw new IllegalArgumentException(" CollageSelectorViewModel  Not Found !!! ");
    }
}
