/*
 * Binds a MainScreenNavItemData to a card: the item's icon fills the image view and its icon name
 * fills the title. The item arrives only through setVariable, which marks bit 2 and schedules a
 * rebind; invalidateAll marks bit 4. executeBindings takes and clears these bits under the lock.
 * It refreshes the icon and title when either bit is set, and attaches the card's click listener
 * only on a full refresh.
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

import app.clicks.ClickHandlers;
import app.launch.BindingFields;
import app.model.MainScreenNavItemData;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ImageTextCardBindingImpl extends ImageTextBinding implements ClickHandlers.ClickListener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final MaterialCardView card;

  @Nullable
  private final View.OnClickListener clickListener;

  private long mDirtyFlags;

  public ImageTextCardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ImageTextCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 is the icon and slot 3 the title; slot 0 (the root layout) and slot 1 (the card) are
    // read just after.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[3]);
    mDirtyFlags = -1L;
    this.icon.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.card = (MaterialCardView) bindings[1];
    this.card.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // The listener is created once and given this binding as its ClickListener with id 1.
    this.clickListener = new ClickHandlers(this, 1);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    MainScreenNavItemData item1 = this.item;
    Drawable itemIcon1 = null;
    // Mask 6 joins the item bit and the full-refresh bit; after setVariable on the item the flags
    // are 2, and 2 & 6 = 2 refreshes only the icon and title.
    long itemDirtyFlags = dirtyFlags & 6;
    String itemIconName1;

    // A null item leaves both values null, which clears the icon and the title.
    if (itemDirtyFlags != 0 && item1 != null) {
        // read item.iconName
        itemIconName1 = item1.getIconName();
        // read item.icon
        itemIcon1 = item1.getIcon();
    } else {
        itemIconName1 = null;
    }
    if (itemDirtyFlags != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.icon, itemIcon1);
        TextViewBindingAdapter.setText(this.title, itemIconName1);
    }
    // Bit 4 is set only by invalidateAll, so the listener is attached once per full refresh.
    if ((dirtyFlags & 4) != 0) {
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
  public final void onClick(int callbackId, View callbackArg) {
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other id returns false, telling the caller that this layout has no such variable.
    if (BindingFields.item == variableId) {
      this.item = (MainScreenNavItemData) variable;
      synchronized(this) {
        // This bit makes the next executeBindings read the icon and the icon name again.
        mDirtyFlags |= 2;
      }
      notifyPropertyChanged(BindingFields.item);
      super.requestRebind();
      return true;
    }
    return false;
  }
}
