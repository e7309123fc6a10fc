/*
 * Builds ViewModels by looking up the requested class among registered entries and calling that
 * entry's initializer with the given extras; if nothing suitable is produced, it throws
 * IllegalArgumentException.
 */
package app.viewmodel4;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class InitializerViewModelFactory implements ViewModelProvider.Factory {
    private final InitializerEntry<?>[] initializers;

    public InitializerViewModelFactory(InitializerEntry<?>... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(extras, "extras");
        ViewModel viewModel = null;
        // Every entry is checked with no early exit and by exact class equality, so the last
        // matching entry decides; a match whose result is not a ViewModel sets viewModel back to
        // null.
        for (InitializerEntry<?> entry : this.initializers) {
            if (Intrinsics.areEqual((Object) entry.getClazz(), (Object) modelClass)) {
                Object created = entry.getInitializer().invoke(extras);
                viewModel = created instanceof ViewModel ? (ViewModel) created : null;
            }
        }
        // No match, or a last match that yields null or a non-ViewModel, ends here.
        if (viewModel == null) {
            throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
        }
        return (T) viewModel;
    }
}
