/*
 * Maps the edit tab's layout and passes its tool list and its rotate, mirror and flip buttons up
 * to TransformBinding's constructor. Only the root LinearLayout is kept here. No variables are
 * declared, so each binding pass just clears the flag that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.launch.IdRes;
import com.google.android.material.button.MaterialButton;

/** Binding of fragment_collage_edit_view_pager, the collage's edit tab: its tool list and buttons. */
public class FragmentCollageEditViewPagerBinding extends TransformBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 must match the casts in the private constructor. mapBindings gets five slots,
    // counting the root at 0.
    sViewsWithIds.put(IdRes.toolRecycler, 1);
    sViewsWithIds.put(IdRes.rotateButton, 2);
    sViewsWithIds.put(IdRes.mirrorButton, 3);
    sViewsWithIds.put(IdRes.flipButton, 4);
  }

  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags;

  public FragmentCollageEditViewPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentCollageEditViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views go up in slot order: list, rotate, mirror, flip. A view of another type at one of
    // these ids would fail its cast.
    super(bindingComponent, root, 0, (RecyclerView) bindings[1], (MaterialButton) bindings[2], (MaterialButton) bindings[3], (MaterialButton) bindings[4]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // setRootTag lets this binding be found from its root view later.
    setRootTag(root);
    invalidateAll();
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
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is declined.
    return false;
  }
}
