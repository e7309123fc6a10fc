/*
 * Base type for a layout with a slider and a title inside a ConstraintLayout. It exposes those
 * three views and holds a PaintViewModel that subclasses store through setViewModel. Unlike
 * SliderRecyclerBinding, it has no RecyclerView.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import app.viewmodel3.PaintViewModel;

public abstract class SliderTextBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Slider slider;

  @NonNull
  public final MaterialTextView title;

  protected PaintViewModel viewModel;

  protected SliderTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout, Slider slider, MaterialTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.slider = slider;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable PaintViewModel viewModel);

}
