/*
 * Wires the four buttons of the editor home's picker tab to the current PickerActions. mapBindings
 * fills five slots, with the root LinearLayout in slot 0 and the four buttons in slots 1 to 4,
 * which go to PickerBinding. Bit 0x1 marks a new actions object from setActions or setVariable,
 * and bit 0x2 marks a full rebind from invalidateAll. Either bit makes the binding pass replace
 * all four click listeners. No fields are observed, so the listeners change only when actions is
 * set again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.launch.BindingFields;
import app.launch.IdRes;
import app.ui.photos.PickerActions;
import com.google.android.material.button.MaterialButton;

/** Binding of fragment_first_viewpager_of_home, the editor home's picker tab: each button runs its action. */
public class FragmentFirstViewpagerOfHomeBinding extends PickerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdRes.editButton, 1);
    sViewsWithIds.put(IdRes.cropButton, 2);
    sViewsWithIds.put(IdRes.filtersButton, 3);
    sViewsWithIds.put(IdRes.collageButton, 4);
  }

  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags;

  public FragmentFirstViewpagerOfHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentFirstViewpagerOfHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields means nothing is observed, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0, (MaterialButton) bindings[1], (MaterialButton) bindings[2], (MaterialButton) bindings[3], (MaterialButton) bindings[4]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setActions(@Nullable PickerActions actions) {
    this.actions = actions;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notified under the presenter field id, which is the same id setVariable accepts for actions.
    notifyPropertyChanged(BindingFields.presenter);
    super.requestRebind();
  }

  /** Each button calls its action of the current actions. */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The lambdas capture this snapshot, so a later setActions takes effect only after the next
      // binding pass, not at click time.
      final PickerActions current = actions;
      // A null actions clears each listener and leaves the buttons without a handler. The mapping
      // is edit to onPrimaryAction, crop to onSecondaryAction, filters to onTertiaryAction and
      // collage to onQuaternaryAction.
      editButton.setOnClickListener(current == null ? null : v -> current.onPrimaryAction());
      cropButton.setOnClickListener(current == null ? null : v -> current.onSecondaryAction());
      filtersButton.setOnClickListener(current == null ? null : v -> current.onTertiaryAction());
      collageButton.setOnClickListener(current == null ? null : v -> current.onQuaternaryAction());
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
    if (BindingFields.presenter == variableId) {
      setActions((PickerActions) variable);
      return true;
    }
    return false;
  }
}
