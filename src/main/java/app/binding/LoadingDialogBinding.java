package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/** Binding of loading_dialog, the loading dialog: a layout with no bound variables or views (see PlainLayoutBinding). */
public class LoadingDialogBinding extends PlainLayoutBinding {
  public LoadingDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
