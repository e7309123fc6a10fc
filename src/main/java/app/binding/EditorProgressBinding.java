/*
 * Binds the editor screen's loading state to two views. While the view model's loading LiveData
 * holds true, the progress indicator is shown and the sticker view is hidden; otherwise it is the
 * reverse. setState marks the state dirty and requests a rebind. executeBindings registers an
 * observer on the current loading LiveData in slot 0. Each later value change comes back through
 * onFieldChange and onLoadingChanged, which mark it dirty so the next rebind refreshes both
 * visibilities.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.talrevex.photoeditor.editorcustomView.editorstickerPackage.PEStickerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import app.launch.BindingFields;
import app.launch.IdRes;
import app.viewmodel3.PEStickerViewModel;

public class EditorProgressBinding extends EditorBinding2 {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These views are found by id, not by tag, and are mapped to slots 3 to 8 of the bindings
        // array.
        sViewsWithIds.put(IdRes.editorAppBar, 3);
        sViewsWithIds.put(IdRes.toolbar, 4);
        sViewsWithIds.put(IdRes.toolsContainer, 5);
        sViewsWithIds.put(IdRes.logoImage, 6);
        sViewsWithIds.put(IdRes.tabLayout, 7);
        sViewsWithIds.put(IdRes.viewPager, 8);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final CircularProgressIndicator progressIndicator;
    /**
     * Bit flags: 1 loading value, 2 state, 4 all. Every bit is set until the constructor's
     * invalidateAll sets the value to 4.
     */
    private long mDirtyFlags = -1L;

    public EditorProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, the progress indicator and the sticker view come from tags, and
        // six views come from ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private boolean onLoadingChanged(LiveData<Boolean> loading, int fieldId) {
        // A change reported with the all-fields id, as LiveData does, marks loading as dirty.
        // Returning true asks for a rebind; false ignores the change.
        if (fieldId == BindingFields._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setState(@Nullable PEStickerViewModel state) {
        this.state = state;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BindingFields.state);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    /**
     * update ui
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PEStickerViewModel state = this.state;
        // Defaults used when none of the three bits is set; in that case the views are left
        // untouched.
        int stickerVisibility = 0;
        int progressVisibility = 0;
        // Mask 7 covers loading, state and all, so any one of the three recomputes both
        // visibilities.
        long stateDirty = dirtyFlags & 7L;
        if (stateDirty != 0L) {
            LiveData<Boolean> loading = null;
            if (state != null) {
                loading = state.getLoading();
            }

            // Registers slot 0 on the new LiveData and drops any earlier one, so replacing the
            // state stops updates from the old model. A null state clears the registration.
            // LiveData delivers changes only while the binding has a lifecycle owner.
            this.updateLiveDataRegistration(0, loading);
            // safeUnbox turns a null value into false, so a missing state or an unset LiveData
            // counts as not loading.
            boolean isLoading = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
            if (stateDirty != 0L) {
                dirtyFlags |= isLoading ? 16L : 8L;
                dirtyFlags |= isLoading ? 64L : 32L;
            }

            // 8 is View.GONE and 0 is View.VISIBLE. Loading true gives sticker 8 and progress 0;
            // loading false gives sticker 0 and progress 8.
            stickerVisibility = isLoading ? 8 : 0;
            progressVisibility = isLoading ? 0 : 8;
        }

        if ((dirtyFlags & 7L) != 0L) {
            this.progressIndicator.setVisibility(progressVisibility);
            this.stickerView.setVisibility(stickerVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot is ignored; the cast relies on slot 0
        // holding the loading LiveData.
        if (localFieldId != 0) return false;
        return this.onLoadingChanged((LiveData<Boolean>) object, fieldId);
    }

    private EditorProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // A localFieldCount of 1 reserves the single observable slot used for the loading
        // LiveData.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[3], (ImageView) bindings[6], (TabLayout) bindings[7], (PEStickerView) bindings[2], (LinearLayout) bindings[5], (ViewPager2) bindings[8], (MaterialToolbar) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.progressIndicator = (CircularProgressIndicator) bindings[1];
        this.progressIndicator.setTag((Object) null);

        // The sticker view is also tagged in the layout, so its tag is cleared here after the base
        // has stored it.
        this.stickerView.setTag((Object) null);

        this.setRootTag(root);
        // The full rebind makes the first pass register the loading observer and set both
        // visibilities.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingFields.state == variableId) {
            setState((PEStickerViewModel) variable);
            return true;
        }
        return false;
    }
}
