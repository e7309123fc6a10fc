/*
 * Keeps a slider's value in step with the slider-value LiveData of a PaintViewModel. setViewModel
 * marks bit 2, a change in the observed LiveData marks bit 1 through onFieldChange, and
 * invalidateAll marks bit 4. executeBindings takes these bits under the lock. When any bit is set,
 * it reads the LiveData again, registers it as the one observed field, and writes its value to the
 * slider. This binding only writes to the slider; slider movements are not sent back to the model
 * here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import app.launch.BindingFields;
import app.launch.IdRes;
import app.viewmodel3.PaintViewModel;

public class SliderRecyclerBindingImpl extends SliderRecyclerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdRes.sliderTitle, 2);
    // The title and the RecyclerView are found by id in slots 2 and 3; the root layout (slot 0)
    // and the slider (slot 1) come from layout tags.
    sViewsWithIds.put(IdRes.sliderRecyclerView, 3);
  }

  private long mDirtyFlags;

  public SliderRecyclerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SliderRecyclerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 tells the base class to reserve one observed field, which holds the LiveData at local
    // id 0.
    super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (Slider) bindings[1], (RecyclerView) bindings[3], (MaterialTextView) bindings[2]);
    mDirtyFlags = -1L;
    this.layout.setTag(null);
    this.slider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    float valFloatValue0 = 0.0F;
    Float valFloatValueFloat1 = null;
    LiveData<Float> paintSliderValue0 = null;
    LiveData<Float> paintSliderValue1 = null;
    PaintViewModel viewModel1 = this.viewModel;

    // Mask 7 covers all three bits, so a LiveData change, a new view model and a full refresh all
    // lead to the same read.
    if (((dirtyFlags & 7)) != 0) {
        if (viewModel1 != null) {
            // read viewModel.getSliderValue()
            paintSliderValue1 = viewModel1.getSliderValue();
        }
        paintSliderValue0 = paintSliderValue1;
        // Registering at local id 0 replaces any earlier LiveData, so a new model's LiveData is
        // watched and the old one is dropped; passing null unregisters. Observation takes effect
        // only when a lifecycle owner is set on the binding.
        updateLiveDataRegistration(0, paintSliderValue0);
        if (paintSliderValue0 != null) {
            // read viewModel.getSliderValue().getValue()
            valFloatValueFloat1 = paintSliderValue0.getValue();
        }
        // read safeUnbox(viewModel.getSliderValue().getValue())
        valFloatValue0 = ViewDataBinding.safeUnbox(valFloatValueFloat1);
    }
    // safeUnbox turns a missing model, LiveData or value into 0.0, so with no model the slider is
    // set to 0.
    if (((dirtyFlags & 7)) != 0) {
        this.slider.setValue(valFloatValue0);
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
        mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0:
            // Local id 0 is the LiveData registered in executeBindings; any other id is ignored.
            return onDataChanged((LiveData<Float>) object, fieldId);
    }
    return false;
  }

  private boolean onDataChanged(LiveData<Float> SliderValue, int fieldId) {
      switch (fieldId) {
          // Only the catch-all field id marks the data as dirty; returning true tells the base
          // class to schedule a rebind.
          case BindingFields._all: {
              synchronized (this) {
                      mDirtyFlags |= 0x1L;
              }
              return true;
          }
      }
      return false;
  }

  @Override
  public void setViewModel(@Nullable PaintViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        // Bit 2 forces the next pass to fetch the LiveData from the new model.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingFields.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Other ids return false, since this layout's only variable is the view model.
    if (BindingFields.viewModel == variableId) {
      setViewModel((PaintViewModel) variable);
      return true;
    }
    return false;
  }
}
