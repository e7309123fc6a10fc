/*
 * Lazy source of view-model creation extras, used together with the store and factory providers
 * when AllAlbumsFragment builds its ExpandViewModel; all three read from the host activity.
 */
package app.albums.picker;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* Supplies the given extras, falling back to the activity's default creation extras. */
public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    /**
     * Optional producer; AllAlbumsFragment passes null, so there the activity's default extras are
     * always returned.
     */
    final Function0 extrasProducer;
    final Fragment fragment;

    public CreationExtrasProvider(Function0 function0, Fragment fragment) {
        super(0);
        this.extrasProducer = function0;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 function0 = this.extrasProducer;
        CreationExtras creationExtras;
        if (function0 != null) {
            creationExtras = (CreationExtras) function0.invoke();
            // A producer that returns null also falls through to the activity's defaults.
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        // requireActivity throws when the fragment is not attached, so this must only run after
        // attachment.
        CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
