/*
 * Binds the filter screen's views and shows or hides its loading indicator from the view model's
 * loading LiveData. The public constructor maps the inflated tree into a nine-slot array, with the
 * root in slot 0 and the views listed in sViewsWithIds in slots 1 to 8, and hands slots 1 to 8 to
 * GalleryBinding. Three dirty bits meet in executeBindings: 0x1 when the observed LiveData
 * changes, 0x2 when setState or setVariable sets a view model, and 0x4 on invalidateAll. Any one
 * of them makes the next binding pass re-read the loading value and re-register its observer.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.launch.BindingFields;
import app.launch.IdRes;
import app.viewmodel3.FiltersViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/** Binding of fragment_filters, the filter screen: GalleryBinding's views, found by id. */
public class FragmentFiltersBinding extends GalleryBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the array from mapBindings, and each slot number must match
    // the index cast in the private constructor: recyclerView goes to slot 3 and is read as
    // bindings[3].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdRes.appBar, 1);
    sViewsWithIds.put(IdRes.emptyContainer, 2);
    sViewsWithIds.put(IdRes.recyclerView, 3);
    sViewsWithIds.put(IdRes.emptyImage, 4);
    sViewsWithIds.put(IdRes.loadingIndicator, 5);
    sViewsWithIds.put(IdRes.progressContainer, 6);
    sViewsWithIds.put(IdRes.pagingIndicator, 7);
    sViewsWithIds.put(IdRes.toolbar, 8);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags;

  public FragmentFiltersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentFiltersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields, which is the loading LiveData registered as
    // field 0 in executeBindings.
    super(bindingComponent, root, 1, (AppBarLayout) bindings[1], (FrameLayout) bindings[2], (RecyclerView) bindings[3], (ImageView) bindings[4], (CircularProgressIndicator) bindings[5], (FrameLayout) bindings[6], (CircularProgressIndicator) bindings[7], (MaterialToolbar) bindings[8]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's mapping tag and tags the root with this binding, so
    // DataBindingUtil.getBinding(root) finds it; invalidateAll then schedules the first binding
    // pass.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setState(@Nullable FiltersViewModel state) {
    this.state = state;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingFields.state);
    super.requestRebind();
  }

  /** The image's loading indicator shows while state.getLoading() is true. */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Reads and clears the flags in one locked step, so any bit set after this point waits for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // A null state gives no LiveData, and the registration below then drops any earlier
      // observer.
      LiveData<Boolean> stateLoading = state != null ? state.getLoading() : null;
      updateLiveDataRegistration(0, stateLoading);
      // safeUnbox turns a null value, or a missing LiveData, into false, so the indicator stays
      // GONE until loading holds true. Example: loading holds true and the indicator is VISIBLE;
      // it later changes to false, onFieldChange sets 0x1, and the next pass sets GONE.
      boolean loading = ViewDataBinding.safeUnbox(stateLoading != null ? stateLoading.getValue() : null);
      this.loadingIndicator.setVisibility(loading ? View.VISIBLE : View.GONE);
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
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a change to the whole value of local field 0 marks it dirty; returning true tells the
    // base class to schedule a rebind.
    if (localFieldId == 0 && fieldId == BindingFields._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BindingFields.state == variableId) {
      setState((FiltersViewModel) variable);
      return true;
    }
    return false;
  }
}
