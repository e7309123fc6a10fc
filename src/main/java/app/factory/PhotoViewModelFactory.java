/*
 * Supplies ExifViewModel instances built from the application and an optional folder, and sends
 * any other requested class to the Factory interface's default create.
 */
package app.factory;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.folder.ExifViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoViewModelFactory implements ViewModelProvider.Factory {

    @NonNull
    private final Application application;

    /**
     * This may be null, and it is passed to ExifViewModel unchanged.
     */
    @Nullable
    private final String folder;


    public PhotoViewModelFactory(@NonNull Application application, @Nullable String folder) {

        this.application = application;
        this.folder = folder;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        // The match is exact: a subclass of ExifViewModel takes the else branch.
        if (Intrinsics.areEqual(modelClass, ExifViewModel.class)) {
            return (T) new ExifViewModel(application, folder);
        } else
            return ViewModelProvider.Factory.super.create(modelClass);
    }
}
