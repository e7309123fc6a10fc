package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/** Binding of bottom_view_text_sticker, the text sticker screen's bottom panel: a layout with no bound variables or views (see PlainLayoutBinding). */
public class BottomViewTextStickerBinding extends PlainLayoutBinding {
  public BottomViewTextStickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
