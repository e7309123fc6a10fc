/*
 * Holds the views of the collage's edit tab for a subclass binding: a RecyclerView of tools and
 * three MaterialButtons for turning, mirroring and flipping. All four are final and set once in
 * the constructor. localFieldCount goes straight to ViewDataBinding as the subclass's number of
 * observed fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/** Binding base of the collage's edit tab: its tool list and the turn, mirror and flip buttons. */
public abstract class TransformBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final MaterialButton rotateButton;

    @NonNull
    public final MaterialButton mirrorButton;

    @NonNull
    public final MaterialButton flipButton;

    protected TransformBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recycler,
            MaterialButton rotateButton, MaterialButton mirrorButton, MaterialButton flipButton) {
        super(bindingComponent, root, localFieldCount);
        this.recycler = recycler;
        this.rotateButton = rotateButton;
        this.mirrorButton = mirrorButton;
        this.flipButton = flipButton;
    }
}
