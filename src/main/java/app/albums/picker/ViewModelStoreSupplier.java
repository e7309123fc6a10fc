/*
 * Returns the ViewModelStore of a lazily resolved owner. The first call resolves the owner, and
 * later calls reuse the one cached in the Lazy.
 */
package app.albums.picker;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Lazy owner;

    public ViewModelStoreSupplier(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore s = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
        // Throws if the owner reports a null store instead of passing null on.
        Intrinsics.checkNotNullExpressionValue(s, "owner.viewModelStore");
        return s;
    }
}
