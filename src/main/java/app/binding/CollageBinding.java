/*
 * Base for bindings of layouts that hold one RecyclerView. Subclasses find that view and pass it
 * up, so the public recycler field is set once in the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding base of the collage's background tab: its colour list. */
public abstract class CollageBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycler;

    protected CollageBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recycler) {
        super(bindingComponent, root, localFieldCount);
        this.recycler = recycler;
    }
}
