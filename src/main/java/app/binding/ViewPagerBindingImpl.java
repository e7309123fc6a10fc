/*
 * Binds a layout made of a ViewPager2 under a ConstraintLayout root, with no variables or
 * expressions. The static id map gives the pager slot 1, and mapBindings fills a two-slot array
 * with the root in slot 0. The dirty flag only tracks a pending pass: invalidateAll sets it to 1
 * and requests a rebind, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.launch.IdRes;

public class ViewPagerBindingImpl extends ViewPagerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The count of 2 passed to mapBindings below is this id-mapped pager plus the root.
    sViewsWithIds.put(IdRes.pager, 1);
  }

  @NonNull
  private final ConstraintLayout layout;

  private long mDirtyFlags;

  public ViewPagerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ViewPagerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is the pager given to the parent; slot 0 is the root layout, kept here.
    super(bindingComponent, root, 0, (ViewPager2) bindings[1]);
    mDirtyFlags = -1L;
    this.layout = (ConstraintLayout) bindings[0];
    this.layout.setTag(null);
    // Stores this binding as the root's tag so it can be retrieved from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // With no expressions to evaluate, clearing the flag completes the pass.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
