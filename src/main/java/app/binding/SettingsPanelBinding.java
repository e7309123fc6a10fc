/*
 * Connects the views of the settings panel layout to SettingsPanelBaseBinding, with no data to
 * bind. The constructor maps ten views, nine of them by id, and passes those nine to the
 * superclass. It keeps the root itself and requests one pass, and that pass only clears the single
 * dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.launch.IdRes;

/**
 * Binding implementation of SettingsPanelBaseBinding. The layout has no bound variables,
 * so only the views are looked up.
 */

public class SettingsPanelBinding extends SettingsPanelBaseBinding {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to _bindings slots 1 to 9; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.settingsAppBar, 1);
        sViewsWithIds.put(IdRes.settingsToolbar, 2);
        sViewsWithIds.put(IdRes.settingsImage, 3);
        sViewsWithIds.put(IdRes.settingsButton, 4);
        sViewsWithIds.put(IdRes.settingsContent, 5);
        sViewsWithIds.put(IdRes.settingsThirdCard, 6);
        sViewsWithIds.put(IdRes.settingsFirstCard, 7);
        sViewsWithIds.put(IdRes.settingsSecondCard, 8);
        sViewsWithIds.put(IdRes.settingsTitle, 9);
    }

    private final ConstraintLayout rootLayout4;

    /**
     * Replaced by invalidateAll() at the end of the constructor.
     */
    private long dirtyFlags = -1L;

    public SettingsPanelBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // Ten slots: the root and the nine views mapped by id.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 10, sIncludes, sViewsWithIds));
    }

    private SettingsPanelBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Arguments follow the superclass parameters, not slot order: 9 title, 7 first card, 1 app
        // bar, 3 image, 2 toolbar, 5 content as rootLayout, 4 button, 8 second card, 6 third card.
        super(_bindingComponent, _root, 0
                , (TextView) _bindings[9]
                , (MaterialCardView) _bindings[7]
                , (AppBarLayout) _bindings[1]
                , (ImageView) _bindings[3]
                , (MaterialToolbar) _bindings[2]
                , (ConstraintLayout) _bindings[5]
                , (MaterialButton) _bindings[4]
                , (MaterialCardView) _bindings[8]
                , (MaterialCardView) _bindings[6]
        );
        // Slot 0 is the layout root. It is kept here apart from the superclass rootLayout field,
        // which holds slot 5.
        this.rootLayout4 = (ConstraintLayout) _bindings[0];
        this.rootLayout4.setTag(null);
        setRootTag(_root);
        // Must come last: it replaces the -1 start value with 0x1 and asks for the first pass.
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
            // This is the only flag. hasPendingBindings() reports pending work until executeBindings() clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Always false, since no field is observed.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }
}
