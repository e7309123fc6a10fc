/*
 * Base type for a color list entry with a title and an icon. It holds the click presenter, the
 * ColorPickerData item and the entry's position for a subclass to bind. The inflate methods build
 * the layout through the data binding library and cast the result to this type. Callers then set
 * the three variables through the abstract setters.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.adapters.ColorListClickHandler;
import app.launch.LayoutIds;
import app.model.ColorPickerData;

public abstract class TextImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  protected ColorListClickHandler presenter;

  protected ColorPickerData item;

  /**
   * Boxed, so it stays null until a position is set.
   */
  protected Integer position;

  protected TextImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.icon = icon;
  }

  @NonNull
  public static TextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Throws ClassCastException if the binding built for this layout is not a TextImageBinding.
    return (TextImageBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.textImage, root, attachToRoot, component);
  }

  public abstract void setPresenter(@Nullable ColorListClickHandler presenter);

  public abstract void setItem(@Nullable ColorPickerData item);

  public abstract void setPosition(@Nullable Integer position);

}
