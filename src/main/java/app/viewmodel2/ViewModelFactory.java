/*
 * ViewModel factory that builds only PEHomeRecentEditViewModel, giving it the repository passed in
 * at construction; any other requested class throws IllegalArgumentException with this factory's
 * simple class name. The CreationExtras overload defers to the interface default.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.editor.home.PEHomeRecentEditViewModel;
import kotlin.jvm.internal.Intrinsics;
import repository.Repository;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    private final Repository repository;
    private final String tag;

    public ViewModelFactory(Repository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.tag = ViewModelFactory.class.getSimpleName();
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // The check passes for the view model class and for any supertype, such as ViewModel
        // itself, so those requests also get a PEHomeRecentEditViewModel.
        if (!modelClass.isAssignableFrom(PEHomeRecentEditViewModel.class)) {
            throw new IllegalArgumentException(" " + this.tag + " Not Found !!! ");
        }
        return (T) new PEHomeRecentEditViewModel(this.repository);
    }

    @Override
    public ViewModel create(Class cls, CreationExtras creationExtras) {
        return ViewModelProvider.Factory.super.create(cls, creationExtras);
    }
}
