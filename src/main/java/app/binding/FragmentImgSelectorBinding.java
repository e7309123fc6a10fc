package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/** Binding of fragment_img_selector, the image selector: a layout with no bound variables or views (see PlainLayoutBinding). */
public class FragmentImgSelectorBinding extends PlainLayoutBinding {
  public FragmentImgSelectorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
