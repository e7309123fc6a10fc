/*
 * Maps the collage screen's layout into MainScreenBinding's view fields and handles the
 * CollageSelectorViewModel variable. Eight ids fill slots 1 to 8, and the private constructor
 * hands them up in the order MainScreenBinding's constructor takes them, not in slot order.
 * Setting the view model stores it in the inherited field, marks it dirty and requests a rebind,
 * but executeBindings writes nothing to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.launch.BindingFields;
import app.launch.IdRes;
import app.viewmodel3.CollageSelectorViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.xiaopo.flying.puzzle.SquarePuzzleView;

/** Binding of fragment_collage_selector, the collage screen: MainScreenBinding's views, found by id. */
public class FragmentCollageSelectorBinding extends MainScreenBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // mapBindings is given nine slots: the root LinearLayout at 0 plus these eight.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdRes.appBar, 1);
    sViewsWithIds.put(IdRes.toolbar, 2);
    sViewsWithIds.put(IdRes.progress, 3);
    sViewsWithIds.put(IdRes.container, 4);
    sViewsWithIds.put(IdRes.puzzle, 5);
    sViewsWithIds.put(IdRes.tabs, 6);
    sViewsWithIds.put(IdRes.pager, 7);
    sViewsWithIds.put(IdRes.fab, 8);
  }

  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags;

  public FragmentCollageSelectorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentCollageSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order is app bar, tabs, toolbar, fab, container, progress, puzzle, pager, which
    // is slots 1, 6, 2, 8, 4, 3, 5, 7. Changing an id's slot means changing both this line and the
    // table.
    super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (TabLayout) bindings[6], (MaterialToolbar) bindings[2], (FloatingActionButton) bindings[8], (LinearLayout) bindings[4], (LinearProgressIndicator) bindings[3], (SquarePuzzleView) bindings[5], (ViewPager2) bindings[7]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable CollageSelectorViewModel viewModel) {
    // viewModel is declared in MainScreenBinding. Bit 0x1 marks it dirty, and hasPendingBindings
    // reports it until the next pass.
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
      // Bit 0x2 marks a full invalidation and overwrites any pending 0x1.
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
    // Any other variable id returns false, and a value of another type fails the cast.
    if (BindingFields.viewModel == variableId) {
      setViewModel((CollageSelectorViewModel) variable);
      return true;
    }
    return false;
  }
}
