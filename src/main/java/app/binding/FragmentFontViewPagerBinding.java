package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/** Binding of fragment_font_view_pager, a font tab: a layout with no bound variables or views (see PlainLayoutBinding). */
public class FragmentFontViewPagerBinding extends PlainLayoutBinding {
  public FragmentFontViewPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
