package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/** Binding of collage_navbar_item, a collage layout tile: a layout with no bound variables or views (see PlainLayoutBinding). */
public class CollageNavbarItemBinding extends PlainLayoutBinding {
  public CollageNavbarItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
