/*
 * Holds the picker tab's four action buttons and the PickerActions they call, for
 * FragmentFirstViewpagerOfHomeBinding to fill and bind. The buttons are final and set once in the
 * constructor. actions stays null until setActions, which a subclass implements to store it, mark
 * itself dirty and request a rebind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.ui.photos.PickerActions;

/** Binding base of the editor home's picker tab: its four action buttons. */
public abstract class PickerBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton editButton;

    @NonNull
    public final MaterialButton cropButton;

    @NonNull
    public final MaterialButton filtersButton;

    @NonNull
    public final MaterialButton collageButton;

    @Nullable
    protected PickerActions actions;

    protected PickerBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton editButton,
            MaterialButton cropButton, MaterialButton filtersButton, MaterialButton collageButton) {
        super(bindingComponent, root, localFieldCount);
        this.editButton = editButton;
        this.cropButton = cropButton;
        this.filtersButton = filtersButton;
        this.collageButton = collageButton;
    }

    public abstract void setActions(@Nullable PickerActions actions);
}
