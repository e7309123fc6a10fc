/*
 * Binds the editor home's recent edits tab, which holds one RecyclerView. mapBindings fills two
 * slots, the root FrameLayout in slot 0 and the list in slot 1, and the list goes to ListBinding.
 * setViewModel stores the view model in the inherited field and marks bit 0x1, and invalidateAll
 * marks 0x2. The binding pass touches no views and only clears these bits, so hasPendingBindings
 * turns false once a pass has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.editor.home.PEHomeRecentEditViewModel;
import app.launch.BindingFields;
import app.launch.IdRes;

/** Binding of fragment_home_recent_edit_view_pager, the editor home's recent edits tab. */
public class FragmentHomeRecentEditViewPagerBinding extends ListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdRes.recyclerView, 1);
  }

  @NonNull
  private final FrameLayout rootLayout;

  private long mDirtyFlags;

  public FragmentHomeRecentEditViewPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentHomeRecentEditViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields means no LiveData or observable is watched, so onFieldChange always returns
    // false.
    super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable PEHomeRecentEditViewModel viewModel) {
    // Stored in the inherited field; no expression in this binding reads it.
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingFields.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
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
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The viewModel id is the only variable taken, and any other id returns false.
    if (BindingFields.viewModel == variableId) {
      setViewModel((PEHomeRecentEditViewModel) variable);
      return true;
    }
    return false;
  }
}
