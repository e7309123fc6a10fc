package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/** Binding of album_spinner_item, an album row of the image picker's spinner: a layout with no bound variables or views (see PlainLayoutBinding). */
public class AlbumSpinnerItemBinding extends PlainLayoutBinding {
  public AlbumSpinnerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
