/*
 * Builds AlbumFolderViewModel instances for ViewModelProvider from the application and the album
 * display options captured at construction. Each create call for that class returns a new view
 * model made from the same stored values. Any other requested class, including a subclass, goes to
 * the Factory interface's default create.
 */
package app.factory;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.folder.AlbumFolderViewModel;
import app.gallery.AlbumType;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumViewModelFactory implements ViewModelProvider.Factory {

    @NonNull
    private final Application application;

    @NonNull
    private final AlbumType expandOtherAlbums;

    private final boolean showEmpty;
    private final boolean showVideos;

    private boolean showHidden;

    private boolean sortByDate;


    public AlbumViewModelFactory(@NonNull Application application, @NonNull AlbumType expandOtherAlbums,
                                 boolean showHidden, boolean sortByDate, boolean showEmpty, boolean showVideos) {

        this.application = application;
        this.expandOtherAlbums = expandOtherAlbums;
        this.showHidden = showHidden;
        this.sortByDate = sortByDate;
        this.showEmpty = showEmpty;
        this.showVideos = showVideos;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        // Intrinsics.areEqual gives an exact class match, so a subclass of AlbumFolderViewModel
        // does not take this branch.
        if (Intrinsics.areEqual(modelClass, AlbumFolderViewModel.class)) {
            // The unchecked cast holds because T was just shown to be AlbumFolderViewModel, and
            // the arguments go across in the order they were stored.
            return (T) new AlbumFolderViewModel(application, expandOtherAlbums, showHidden, sortByDate, showEmpty, showVideos);
        }
        return ViewModelProvider.Factory.super.create(modelClass);
    }


}
