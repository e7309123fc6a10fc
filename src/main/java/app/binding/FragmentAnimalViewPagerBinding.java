package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/** Binding of fragment_animal_view_pager, the sticker screen's animal tab: a layout with no bound variables or views (see PlainLayoutBinding). */
public class FragmentAnimalViewPagerBinding extends PlainLayoutBinding {
  public FragmentAnimalViewPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
