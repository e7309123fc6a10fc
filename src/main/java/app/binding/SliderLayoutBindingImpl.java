/*
 * Binds a layout of seven id-addressed views under a ConstraintLayout root, with no variables or
 * expressions. The static id map gives each view a slot from 1 to 7, and mapBindings fills an
 * eight-slot array with the root in slot 0. The constructor then casts each slot into the parent's
 * fields. The dirty flag only signals a pending pass, and that pass clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;

import app.launch.IdRes;

public class SliderLayoutBindingImpl extends SliderLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots follow these put calls, not the parent constructor's parameter order; the count of 8
    // passed to mapBindings is these seven views plus the root.
    sViewsWithIds.put(IdRes.scrollView, 1);
    sViewsWithIds.put(IdRes.backgroundImage, 2);
    sViewsWithIds.put(IdRes.slider, 3);
    sViewsWithIds.put(IdRes.leftImage, 4);
    sViewsWithIds.put(IdRes.sliderStart, 5);
    sViewsWithIds.put(IdRes.rightImage, 6);
    sViewsWithIds.put(IdRes.sliderEnd, 7);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags;

  public SliderLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private SliderLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments are picked by slot: backgroundImage 2, slider 3, leftImage 4, rightImage 6,
    // sliderStart 5, sliderEnd 7 and scrollView 1. Swapping two slots that hold the same view type
    // would still compile but would bind the wrong view.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (Slider) bindings[3], (ImageView) bindings[4], (ImageView) bindings[6], (Slider) bindings[5], (Slider) bindings[7], (NestedScrollView) bindings[1]);
    mDirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding as the root's tag so it can be retrieved from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // There are no expressions to evaluate, so the pass just clears the flag.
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
    // The value 1 only marks that a pass is pending; no bit here selects particular views.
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
