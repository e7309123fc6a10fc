/*
 * Creates a FolderViewModel for one folder path, passing along the application and the expand,
 * hidden and date-sort flags given at construction. Here expandOtherAlbums is a boolean, unlike
 * the AlbumType of the same name in AlbumViewModelFactory. Other requested classes go to the
 * Factory interface's default create.
 */
package app.factory;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.folder.FolderViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class FolderViewModelFactory implements ViewModelProvider.Factory {

    @NonNull
    private final Application application;

    @NonNull
    private final String folder;

    private final boolean expandOtherAlbums;

    private boolean showHidden;

    private boolean sortByDate;

    public FolderViewModelFactory(@NonNull Application application, @NonNull String folder,
                                  boolean expandOtherAlbums, boolean showHidden, boolean sortByDate) {

        this.application = application;
        this.folder = folder;
        this.expandOtherAlbums = expandOtherAlbums;
        this.showHidden = showHidden;
        this.sortByDate = sortByDate;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Only the exact FolderViewModel class matches, so subclasses fall through to the default.
        if (Intrinsics.areEqual(modelClass, FolderViewModel.class)) {
            return (T) new FolderViewModel(application, folder, expandOtherAlbums, showHidden, sortByDate);
        }
        return ViewModelProvider.Factory.super.create(modelClass);
    }
}
