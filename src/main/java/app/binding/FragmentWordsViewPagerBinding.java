package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/** Binding of fragment_words_view_pager, the sticker screen's words tab: a layout with no bound variables or views (see PlainLayoutBinding). */
public class FragmentWordsViewPagerBinding extends PlainLayoutBinding {
  public FragmentWordsViewPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
