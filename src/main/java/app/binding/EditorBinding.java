/*
 * Binds the editor screen to an EditViewModel and an ActionListener, and owns the included
 * card-group binding. setViewModel() and setListener() mark their bits and request a rebind.
 * executeBindings() observes the model's saving LiveData as local field 1 and shows or hides the
 * progress indicator from it. It also passes the listener down to the card group, then runs the
 * card group's pending bindings itself. invalidateAll(), hasPendingBindings() and
 * setLifecycleOwner() also act on the card group, so the two bindings are refreshed together and
 * report pending work together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.launch.BindingFields;
import app.launch.IdRes;
import app.launch.LayoutIds;
import app.navargs.ActionListener;
import app.viewmodel3.EditViewModel;

/**
 * Binding implementation of EditorBaseBinding. It includes the editor navigation bar as the
 * card group, passes the listener on to it and shows the progress indicator while the
 * EditViewModel reports saving.
 */

public class EditorBinding extends EditorBaseBinding {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all. Inside view 0, the editor_navigation_bar include fills slot 2, which
        // becomes cardGroup.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0
                , new String[] {"editor_navigation_bar"}
                , new int[] {2}
                , new int[] {LayoutIds.editorNavigationBar});
        // Views with ids but no expressions, stored in slots 3 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.editorAppBar, 3);
        sViewsWithIds.put(IdRes.editorToolbar, 4);
        sViewsWithIds.put(IdRes.editorImage, 5);
    }

    private long dirtyFlags = -1L;

    public EditorBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 6, sIncludes, sViewsWithIds));
    }

    private EditorBinding(DataBindingComponent _bindingComponent, @NonNull View _root, Object[] _bindings) {
        // onFieldChange() treats local field 0 as the card group and field 1 as the saving
        // LiveData, which gives the count of 2.
        super(_bindingComponent, _root, 2
                , (ConstraintLayout) _bindings[0]
                , (CircularProgressIndicator) _bindings[1]
                , (AppBarLayout) _bindings[3]
                , (MaterialToolbar) _bindings[4]
                , (CardGroupBinding) _bindings[2]
                , (ImageView) _bindings[5]
        );
        this.rootLayout.setTag(null);
        this.progressIndicator.setTag(null);
        // Registers cardGroup as a binding contained in this one; its pending work is run from
        // this binding's executeBindings().
        setContainedBinding(cardGroup);
        setRootTag(_root);
        // Sets the flags to 0x10 and also invalidates the card group, so the first pass both sets
        // visibility and lets the card group attach its listeners.
        invalidateAll();
    }

    private boolean onChangeCardGroup(CardGroupBinding cardGroup, int fieldId) {
        // Only a change reported under BindingFields.loading marks bit 0x1; any other field id
        // returns false.
        if (fieldId == BindingFields.loading) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelData(LiveData<Boolean> viewModelData, int fieldId) {
        // Changes reported under BindingFields._all mark bit 0x2, which falls inside the 0x16 mask
        // in executeBindings().
        if (fieldId == BindingFields._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout uses the same lifecycle owner as this one.
        cardGroup.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setListener(@Nullable ActionListener listener) {
        this.listener = listener;
        synchronized(this) {
            // 0x8 falls inside the 0x18 mask, so the next pass hands the listener to the card
            // group.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingFields.listener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable EditViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 falls inside the 0x16 mask, so the next pass reads getSaving() again from the
            // new model.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingFields.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean viewModelDataSaving;
        int lowerData1ViewVisibleGone;

        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        EditViewModel viewModel = this.viewModel;
        ActionListener listener = this.listener;

        // Mask 0x16 is 0x10, 0x4 and 0x2: a full rebind, a new model or a change in saving. For
        // example, a saving update alone sets 0x2, and 0x2 & 0x16 is non-zero, so visibility is
        // recomputed. A listener change alone (0x8) fails this test.
        if ((dirtyFlags & 0x16L) != 0) {
            LiveData<Boolean> viewModelData = null;

            if (viewModel != null) {
                viewModelData = viewModel.getSaving();
            }

            // Slot 1 must match case 1 in onFieldChange(). Registering again follows the LiveData
            // of the current model, or stops observing when it is null.
            updateLiveDataRegistration(1, viewModelData);

            Boolean lowerData1ViewVisibleGoneViewVisibleObj = (viewModelData != null) ? viewModelData.getValue() : null;
            // A null LiveData or a null value unboxes to false, which leaves the indicator GONE.
            viewModelDataSaving = ViewDataBinding.safeUnbox(lowerData1ViewVisibleGoneViewVisibleObj);

            if ((dirtyFlags & 0x16L) != 0) {
                dirtyFlags |= viewModelDataSaving ? 0x40L : 0x20L;
            }

            lowerData1ViewVisibleGone = viewModelDataSaving ? View.VISIBLE : View.GONE;
        } else {
            viewModelDataSaving = false;
            lowerData1ViewVisibleGone = 0;
        }

        if ((dirtyFlags & 0x16L) != 0) {

            this.progressIndicator.setVisibility(lowerData1ViewVisibleGone);
        }

        // Mask 0x18 is 0x10 or 0x8, meaning a full rebind or a new listener.
        // cardGroup.setListener() then marks and schedules the card group's own work.
        if ((dirtyFlags & 0x18L) != 0) {

            cardGroup.setListener(listener);
        }

        // Run the pending bindings of the included card group.
        ViewDataBinding.executeBindingsOn(cardGroup);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the card group also counts as pending here.
        if (cardGroup.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, replacing other pending bits. 0x10 passes both masks, so one pass updates
            // visibility and the listener.
            dirtyFlags = 0x10L;
        }
        // The card group is invalidated as well, so its own full-rebind bit attaches the card
        // listeners.
        cardGroup.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardGroup((CardGroupBinding) variable, fieldId);
            case 1 :
                return onChangeViewModelData((LiveData<Boolean>) variable, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingFields.viewModel == variableId) {
            setViewModel((EditViewModel) variable);
        } else if (BindingFields.listener == variableId) {
            setListener((ActionListener) variable);
        } else {
            return false;
        }
        return true;
    }
}
