/*
 * Connects the adjust layout's views to typed fields and holds an optional AdjustViewModel. The
 * static table maps each view id to a slot in the array that mapBindings fills from the inflated
 * tree. The private constructor then casts each slot to its field, with slot 0 as the root. No
 * expressions are bound: setting the view model only marks the binding dirty and requests a
 * rebind, and executeBindings just clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.launch.BindingFields;
import app.launch.IdRes;
import app.launch.LayoutIds;
import com.google.android.material.appbar.MaterialToolbar;
import com.talrevex.photoeditor.editorcustomView.PERulerView;
import viewmodel.AdjustViewModel;

/** Binding of fragment_adjust, the adjust screen: the preview, the ruler and the five adjustments. */
public class FragmentAdjustBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers must match the casts in the private constructor and stay below the 20 passed to
    // mapBindings; slot 0 is reserved for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdRes.toolbar, 1);
    sViewsWithIds.put(IdRes.renderScriptImgId, 2);
    sViewsWithIds.put(IdRes.rulerValueText, 3);
    sViewsWithIds.put(IdRes.rulerView, 4);
    sViewsWithIds.put(IdRes.brightnessLayout, 5);
    sViewsWithIds.put(IdRes.brightnessIcon, 6);
    sViewsWithIds.put(IdRes.brightnessText, 7);
    sViewsWithIds.put(IdRes.contrastLayout, 8);
    sViewsWithIds.put(IdRes.contrastIcon, 9);
    sViewsWithIds.put(IdRes.contrastText, 10);
    sViewsWithIds.put(IdRes.saturationLayout, 11);
    sViewsWithIds.put(IdRes.saturationIcon, 12);
    sViewsWithIds.put(IdRes.saturationText, 13);
    sViewsWithIds.put(IdRes.sharpenLayout, 14);
    sViewsWithIds.put(IdRes.sharpenIcon, 15);
    sViewsWithIds.put(IdRes.sharpenText, 16);
    sViewsWithIds.put(IdRes.vignetteLayout, 17);
    sViewsWithIds.put(IdRes.vignetteIcon, 18);
    sViewsWithIds.put(IdRes.vignetteText, 19);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageView renderScriptImgId;

  @NonNull
  public final TextView rulerValueText;

  @NonNull
  public final PERulerView rulerView;

  @NonNull
  public final LinearLayout brightnessLayout;

  @NonNull
  public final ImageView brightnessIcon;

  @NonNull
  public final TextView brightnessText;

  @NonNull
  public final LinearLayout contrastLayout;

  @NonNull
  public final ImageView contrastIcon;

  @NonNull
  public final TextView contrastText;

  @NonNull
  public final LinearLayout saturationLayout;

  @NonNull
  public final ImageView saturationIcon;

  @NonNull
  public final TextView saturationText;

  @NonNull
  public final LinearLayout sharpenLayout;

  @NonNull
  public final ImageView sharpenIcon;

  @NonNull
  public final TextView sharpenText;

  @NonNull
  public final LinearLayout vignetteLayout;

  @NonNull
  public final ImageView vignetteIcon;

  @NonNull
  public final TextView vignetteText;

  @Nullable
  protected AdjustViewModel viewModel;

  @Nullable
  public AdjustViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Bit 0x1 means the view model changed and 0x2 means everything was invalidated. Any nonzero
   * value means a rebind is pending.
   */
  private long mDirtyFlags;

  public FragmentAdjustBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 20 is the slot count: the root plus the 19 ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private FragmentAdjustBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.toolbar = (MaterialToolbar) bindings[1];
    this.renderScriptImgId = (ImageView) bindings[2];
    this.rulerValueText = (TextView) bindings[3];
    this.rulerView = (PERulerView) bindings[4];
    this.brightnessLayout = (LinearLayout) bindings[5];
    this.brightnessIcon = (ImageView) bindings[6];
    this.brightnessText = (TextView) bindings[7];
    this.contrastLayout = (LinearLayout) bindings[8];
    this.contrastIcon = (ImageView) bindings[9];
    this.contrastText = (TextView) bindings[10];
    this.saturationLayout = (LinearLayout) bindings[11];
    this.saturationIcon = (ImageView) bindings[12];
    this.saturationText = (TextView) bindings[13];
    this.sharpenLayout = (LinearLayout) bindings[14];
    this.sharpenIcon = (ImageView) bindings[15];
    this.sharpenText = (TextView) bindings[16];
    this.vignetteLayout = (LinearLayout) bindings[17];
    this.vignetteIcon = (ImageView) bindings[18];
    this.vignetteText = (TextView) bindings[19];
    // The root's tag is cleared, then setRootTag records this binding on the root so it can be
    // found from the view. invalidateAll then schedules the first pass.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setViewModel(@Nullable AdjustViewModel viewModel) {
    this.viewModel = viewModel;
    // The flags change under the binding's lock, the same lock that hasPendingBindings and
    // executeBindings use to read and reset them.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners on the viewModel property hear of the change before the rebind is requested.
    notifyPropertyChanged(BindingFields.viewModel);
    super.requestRebind();
  }

  @NonNull
  public static FragmentAdjustBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The cast assumes the data-binding mapper builds this class for the fragment_adjust layout.
    return (FragmentAdjustBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_adjust, root, attachToRoot, null);
  }

  @Override
  protected void executeBindings() {
    // Nothing in the layout reads the view model, so a pass only resets the dirty flags.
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
      // Assigns rather than ORs, so any earlier 0x1 is replaced; either way the flags stay nonzero
      // until executeBindings runs.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so field changes never trigger a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the viewModel variable is accepted; other ids return false so the caller knows the
    // layout lacks them. A value that is not an AdjustViewModel fails the cast.
    if (BindingFields.viewModel == variableId) {
      setViewModel((AdjustViewModel) variable);
      return true;
    }
    return false;
  }
}
