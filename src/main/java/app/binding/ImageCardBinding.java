/*
 * Base type for a card layout that shows an image, giving callers its ImageView and
 * MaterialCardView and holding the click presenter and item that a subclass binds. The static
 * inflate methods build the layout through the data binding library and cast the result to this
 * type. That cast works only when the layout resolves to a subclass such as ImageCardBindingImpl.
 * Callers then supply the presenter and the item through the abstract setters.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.adapters.TransformClickHandler;
import app.launch.LayoutIds;
import app.model.CollageEditItemData;

public abstract class ImageCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialCardView card;

  protected TransformClickHandler presenter;

  protected CollageEditItemData item;

  protected ImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, MaterialCardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.card = card;
  }

  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default binding component, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Throws ClassCastException if the binding built for this layout is not an ImageCardBinding.
    return (ImageCardBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.imageCard, root, attachToRoot, component);
  }

  public abstract void setPresenter(@Nullable TransformClickHandler presenter);

  public abstract void setItem(@Nullable CollageEditItemData item);

}
