/*
 * Binds a CollageEditItemData to a card. The item's icon goes into the image view and its icon
 * name into a title text view, and a tap on the card calls the presenter with the item's icon
 * type. Each setter records a dirty bit and requests a rebind; executeBindings later reads and
 * clears those bits under the object lock to decide which views to refresh. Bit 1 marks the
 * presenter, bit 2 the item, and bit 4 a full refresh from invalidateAll. The presenter is read
 * only when a click arrives, so changing it redraws nothing.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.adapters.TransformClickHandler;
import app.clicks.ClickHandlers;
import app.launch.BindingFields;
import app.model.CollageEditItemData;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ImageCardBindingImpl extends ImageCardBinding implements ClickHandlers.ClickListener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final TextView title;

  @Nullable
  private final View.OnClickListener clickListener;

  private long mDirtyFlags;

  public ImageCardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and returns four views; with no id map and no includes, each
    // view's slot comes from the binding tags in the layout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ImageCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 is the image and slot 1 the card; slot 0 (the root layout) and slot 3 (the title) are
    // taken below.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (MaterialCardView) bindings[1]);
    mDirtyFlags = -1L;
    this.image.setTag(null);
    this.card.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.title = (TextView) bindings[3];
    this.title.setTag(null);
    setRootTag(root);
    // One listener is made here and attached to the card during the first full binding; it is
    // given this binding as its ClickListener with id 1.
    this.clickListener = new ClickHandlers(this, 1);
    // Sets the flags to 4 and schedules the first executeBindings, so the views are filled even
    // before any setter runs.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Copying and clearing the flags in one locked step means a setter that runs meanwhile sets
    // its bit again for the next pass, so the update is not lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    CollageEditItemData item3 = this.item;
    Drawable item2 = null;
    // Mask 6 covers the item bit (2) and the full-refresh bit (4). For example, after setItem
    // alone the flags are 2 and 2 & 6 = 2, so the image and title refresh while the card listener
    // is left as it is.
    long itemDirtyFlags = dirtyFlags & 6;
    String item1;

    // With a null item both values stay null, so the image and the title are cleared rather than
    // keeping their old content.
    if (itemDirtyFlags != 0 && item3 != null) {
        // read item.iconName
        item1 = item3.getIconName();
        // read item.icon
        item2 = item3.getIcon();
    } else {
        item1 = null;
    }
    if (itemDirtyFlags != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.image, item2);
        TextViewBindingAdapter.setText(this.title, item1);
    }
    // Only a full refresh attaches the listener, which is enough because the listener instance
    // never changes.
    if (((dirtyFlags & 4)) != 0) {
        this.card.setOnClickListener(this.clickListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setPresenter(@Nullable TransformClickHandler Presenter) {
    this.presenter = Presenter;
    synchronized(this) {
        // executeBindings never tests bit 1, so this setter only notifies observers and schedules
        // a pass that leaves the views untouched.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingFields.presenter);
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable CollageEditItemData Item) {
    this.item = Item;
    synchronized(this) {
        // Bit 2 makes the next executeBindings read the icon and the icon name again.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingFields.collageItem);
    super.requestRebind();
  }

  @Override
  public final void onClick(int callbackId, View callbackArg) {
    // localize variables for thread safety
    // presenter != null
    boolean presenterJavaLangObjectNull = false;
    // presenter
    TransformClickHandler presenter1 = this.presenter;
    // item
    CollageEditItemData item1 = this.item;
    // item != null
    boolean itemJavaLangObjectNull = false;

    // Both the presenter and the item must be non-null for the click to reach dispatchClick;
    // otherwise the tap is dropped without effect.
    presenterJavaLangObjectNull = (presenter1) != (null);
    if (presenterJavaLangObjectNull) {

        itemJavaLangObjectNull = (item1) != (null);

        if (itemJavaLangObjectNull) {
            presenter1.dispatchClick(item1.getIconType());
        }
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, so the caller can tell that this layout has no such variable.
        if (BindingFields.presenter == variableId) {
            setPresenter((TransformClickHandler) variable);
        } else if (BindingFields.collageItem == variableId) {
            setItem((CollageEditItemData) variable);
        } else {
            return false;
        }
        return true;
    }
}
