package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/** Binding of img_shower_item, an image tile: a layout with no bound variables or views (see PlainLayoutBinding). */
public class ImgShowerItemBinding extends PlainLayoutBinding {
  public ImgShowerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
