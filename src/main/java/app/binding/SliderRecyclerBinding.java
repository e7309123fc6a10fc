/*
 * Base type for a layout with a slider, a RecyclerView and a title inside a ConstraintLayout. It
 * exposes each of those views and holds a PaintViewModel for subclasses to bind. Subclasses
 * implement setViewModel, and in SliderRecyclerBindingImpl that model drives the slider's value.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import app.viewmodel3.PaintViewModel;

public abstract class SliderRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Slider slider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView title;

  protected PaintViewModel viewModel;

  protected SliderRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout, Slider slider, RecyclerView recyclerView, MaterialTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.slider = slider;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable PaintViewModel viewModel);

}
