/*
 * Connects the views of the image-settings layout to ImageSettingsBinding without binding any
 * data. The constructor maps ten views, nine of them by id, and hands all but the root to the
 * superclass. It then requests one pass, and executeBindings() only clears the single dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import app.launch.IdRes;

/**
 * Binding implementation of ImageSettingsBinding. The layout has no bound variables,
 * so only the views are looked up.
 **/

public class EditorToolbarBinding extends ImageSettingsBinding  {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in _bindings, 1 to 9; slot 0 is the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.imageSettingsAppBar, 1);
        sViewsWithIds.put(IdRes.toolbar, 2);
        sViewsWithIds.put(IdRes.imageSettingsFrame, 3);
        sViewsWithIds.put(IdRes.imageSettingsImage, 4);
        sViewsWithIds.put(IdRes.imageSettingsContent, 5);
        sViewsWithIds.put(IdRes.imageSettingsSecondText, 6);
        sViewsWithIds.put(IdRes.imageSettingsFirstText, 7);
        sViewsWithIds.put(IdRes.imageSettingsSecondButton, 8);
        sViewsWithIds.put(IdRes.imageSettingsFirstButton, 9);
    }

    private final ConstraintLayout rootLayout2;

    /**
     * Replaced by invalidateAll() at the end of the constructor.
     */
    private long dirtyFlags = -1L;

    public EditorToolbarBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // Ten slots: the root plus the nine views mapped by id.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 10, sIncludes, sViewsWithIds));
    }

    private EditorToolbarBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Slots are passed in the superclass parameter order, not slot order: 1 app bar, 5
        // content, 7 and 6 the texts, 4 image, 3 frame, 9 and 8 the buttons, 2 toolbar.
        super(_bindingComponent, _root, 0
                , (AppBarLayout) _bindings[1]
                , (ConstraintLayout) _bindings[5]
                , (TextView) _bindings[7]
                , (TextView) _bindings[6]
                , (ShapeableImageView) _bindings[4]
                , (FrameLayout) _bindings[3]
                , (MaterialButton) _bindings[9]
                , (MaterialButton) _bindings[8]
                , (MaterialToolbar) _bindings[2]
        );
        this.rootLayout2 = (ConstraintLayout) _bindings[0];
        // Only the root has its tag cleared here; the other views are found by id.
        this.rootLayout2.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so a pass only resets the flag to 0.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is the only flag. Any non-zero value makes hasPendingBindings() report pending work until executeBindings()
            // runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Always false, since no field is observed.
        return false; }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }
}
