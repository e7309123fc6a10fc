package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/** Binding of fragment_food_view_pager, the sticker screen's food tab: a layout with no bound variables or views (see PlainLayoutBinding). */
public class FragmentFoodViewPagerBinding extends PlainLayoutBinding {
  public FragmentFoodViewPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
