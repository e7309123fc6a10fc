/*
 * Binds the text sticker screen and its included bottom panel. The static block lists six views by
 * id in slots 1 to 6 and declares the bottom_view_text_sticker include in slot 7 inside the root,
 * which is slot 0. mapBindings fills all eight slots, and slot 7 holds the included layout's own
 * binding rather than a view. The private constructor passes these to StickerBinding in that
 * class's argument order. setState marks 0x1 and invalidateAll marks 0x2; the binding pass only
 * clears them and touches no views.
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
import app.launch.BindingFields;
import app.launch.IdRes;
import app.launch.LayoutIds;
import app.viewmodel3.PEStickerViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.talrevex.photoeditor.editorcustomView.editorstickerPackage.PEStickerView;

/** Binding of fragment_text_sticker, the text sticker screen: StickerBinding's views and its bottom panel. */
public class FragmentTextStickerBinding extends StickerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdRes.appBar, 1);
    sViewsWithIds.put(IdRes.toolbar, 2);
    sViewsWithIds.put(IdRes.logoImage, 3);
    sViewsWithIds.put(IdRes.stickerRootLayout, 4);
    sViewsWithIds.put(IdRes.stickerView, 5);
    sViewsWithIds.put(IdRes.toolsContainer, 6);
    // Sized 8 to match the slot count given to mapBindings. The arrays say that the include under
    // root slot 0 is stored in slot 7 and inflated from LayoutIds.bottom_view_text_sticker.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, new String[] {"bottom_view_text_sticker"}, new int[] {7}, new int[] {LayoutIds.bottom_view_text_sticker});
  }

  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags;

  public FragmentTextStickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: root 0, six views 1 to 6, and the include in 7. Adding a view or an include
    // means raising this count and the IncludedLayouts size together.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentTextStickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order differs from the slot order: the toolbar in slot 2 is the last argument.
    // Each cast must match the type at its slot, or construction fails with a ClassCastException.
    super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (BottomViewTextStickerBinding) bindings[7], (ImageView) bindings[3], (ConstraintLayout) bindings[4], (PEStickerView) bindings[5], (LinearLayout) bindings[6], (MaterialToolbar) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setState(@Nullable PEStickerViewModel state) {
    this.state = state;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingFields.state);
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
    // Only the state id is taken. A value that is not a PEStickerViewModel throws
    // ClassCastException in the cast.
    if (BindingFields.state == variableId) {
      setState((PEStickerViewModel) variable);
      return true;
    }
    return false;
  }
}
