/*
 * Wraps a zero-argument source and casts its result to ViewModelStoreOwner, so a result that is
 * not an owner makes invoke throw ClassCastException.
 */
package app.albums.picker;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerSupplier extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Function0 source;

    public ViewModelOwnerSupplier(Function0 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.source.invoke();
    }
}
