/*
 * Base type for a layout with three sliders, three image views and a nested scroll view, keeping a
 * public final reference to each of them. It has no bound variables. Subclasses supply all seven
 * views through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;

public abstract class SliderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final Slider slider;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final Slider sliderStart;

  @NonNull
  public final Slider sliderEnd;

  @NonNull
  public final NestedScrollView scrollView;

  protected SliderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, Slider slider, ImageView leftImage, ImageView rightImage,
      Slider sliderStart, Slider sliderEnd, NestedScrollView scrollView) {
    // The parameter order is not the order of slots in the layout mapping, so a subclass must
    // match each argument to its parameter by name.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.slider = slider;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.sliderStart = sliderStart;
    this.sliderEnd = sliderEnd;
    this.scrollView = scrollView;
  }

}
