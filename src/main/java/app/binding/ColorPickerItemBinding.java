package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/** Binding of color_picker_item, a colour swatch of the colour grid: a layout with no bound variables or views (see PlainLayoutBinding). */
public class ColorPickerItemBinding extends PlainLayoutBinding {
  public ColorPickerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
