/*
 * Builds an AppViewModel from the stored Application. Requests for unrelated view model classes
 * throw IllegalArgumentException. A null Application is rejected when the factory is constructed.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel3.AppViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class HomeViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;
    private final String tag = this.getClass().getSimpleName();


    public HomeViewModelFactory(Application application1) {
        Intrinsics.checkNotNullParameter(application1, "application");
        this.application = application1;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // This also matches supertypes of AppViewModel, such as ViewModel.class itself.
        if (modelClass.isAssignableFrom(AppViewModel.class)) {
            T viewModel = (T) (new AppViewModel((Application) application));
            return viewModel;
        }
        throw new IllegalArgumentException(" HomeViewModel Not Found !!! ");
    }
}
