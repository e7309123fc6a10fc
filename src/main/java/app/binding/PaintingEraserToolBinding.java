/*
 * Binds the painting screen's eraser tool, which is a title and a Slider inside a
 * ConstraintLayout. mapBindings fills three slots: the root in slot 0, the title in slot 1 and the
 * slider in slot 2. The root goes to SliderTextBinding as the inherited layout field instead of a
 * private one. setViewModel marks 0x1 and invalidateAll marks 0x2. The binding pass only clears
 * them, so nothing here sets the slider's range or value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.launch.BindingFields;
import app.launch.IdRes;
import app.viewmodel3.PaintViewModel;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

/** Binding of painting_eraser_tool, the painting screen's eraser size slider. */
public class PaintingEraserToolBinding extends SliderTextBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdRes.sliderTitle, 1);
    sViewsWithIds.put(IdRes.slider, 2);
  }

  private long mDirtyFlags;

  public PaintingEraserToolBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private PaintingEraserToolBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the order 0, 2, 1 (root, slider, title) to follow SliderTextBinding's
    // parameter order, not the id order of the static block.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (Slider) bindings[2], (MaterialTextView) bindings[1]);
    // Reached through the inherited layout field, which holds the root passed to super just above.
    this.layout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable PaintViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notified under paintViewModel, which is the same id setVariable accepts.
    notifyPropertyChanged(BindingFields.paintViewModel);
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
    if (BindingFields.paintViewModel == variableId) {
      setViewModel((PaintViewModel) variable);
      return true;
    }
    return false;
  }
}
