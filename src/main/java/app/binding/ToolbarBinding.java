/*
 * Binding for a layout with an app bar, toolbar, title text and extended floating action button
 * under a ConstraintLayout root. All four views are found by id and passed to the base, and the
 * root is held here after its tag is cleared. There are no variables or observable fields, so the
 * dirty flag only tells the framework that a rebind is pending; executeBindings clears it and
 * changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.launch.IdRes;

public class ToolbarBinding extends ToolbarFabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.appBar, 1);
        sViewsWithIds.put(IdRes.toolbar, 2);
        sViewsWithIds.put(IdRes.toolbarTitle, 3);
        // These fill slots 1 to 4. The private constructor casts slot 3 as the title, 1 as the app
        // bar, 4 as the fab and 2 as the toolbar, which is the order the base constructor expects.
        sViewsWithIds.put(IdRes.fab, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Every bit is set at start; invalidateAll in the constructor sets the value to 1.
     */
    private long mDirtyFlags = -1L;

    public ToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four id-mapped views at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    private ToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (TextView)bindings[3], (AppBarLayout)bindings[1], (ExtendedFloatingActionButton)bindings[4], (MaterialToolbar)bindings[2]);

        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag((Object)null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and keeps nothing.
        return true;
    }
}
