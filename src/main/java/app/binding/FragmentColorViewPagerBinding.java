package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/** Binding of fragment_color_view_pager, a colour tab: a layout with no bound variables or views (see PlainLayoutBinding). */
public class FragmentColorViewPagerBinding extends PlainLayoutBinding {
  public FragmentColorViewPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
