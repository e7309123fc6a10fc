/*
 * Base type for a layout that shows an icon and a title for a MainScreenNavItemData. It exposes
 * both views and keeps the item that a subclass reads when binding. It declares no setter for the
 * item, so a subclass receives it through setVariable.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model.MainScreenNavItemData;

public abstract class ImageTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  protected MainScreenNavItemData item;

  protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

}
