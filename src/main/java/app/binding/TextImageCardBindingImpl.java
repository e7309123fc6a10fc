/*
 * Binds a ColorPickerData to a card. The item's integer value becomes a color drawable that is set
 * as the title's background, and a tap on the card passes the item and position to the presenter.
 * Each setter marks a bit and schedules a rebind: bit 1 is the presenter, 2 the position, 4 the
 * item and 8 a full refresh. executeBindings takes and clears the bits under the lock. It rebuilds
 * the background when the item bit or a full refresh is pending, and attaches the card listener
 * only on a full refresh. The presenter and the position are read only at click time.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.adapters.ColorListClickHandler;
import app.clicks.ClickHandlers;
import app.launch.BindingFields;
import app.launch.IdRes;
import app.model.ColorPickerData;
import app.ui.ColorDrawables;
import app.ui.ViewBackgrounds;

public class TextImageCardBindingImpl extends TextImageBinding implements ClickHandlers.ClickListener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the icon is found by id; the card (slot 0) and the title (slot 1) come from layout
    // tags, which gives the count of 3 below.
    sViewsWithIds.put(IdRes.textImageIcon, 2);
  }

  @NonNull
  private final MaterialCardView card;

  @Nullable
  private final View.OnClickListener clickListener;

  private long mDirtyFlags;

  public TextImageCardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TextImageCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The title is slot 1 and the icon slot 2; slot 0 is the card, which is also the root.
    super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2]);
    mDirtyFlags = -1L;
    this.title.setTag(null);
    this.card = (MaterialCardView) bindings[0];
    this.card.setTag(null);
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
    int itemInt0 = 0;
    Drawable item1 = null;
    ColorPickerData item2 = this.item;

    // Mask 12 is the item bit (4) plus the full-refresh bit (8). After setPosition alone the flags
    // are 2, and 2 & 12 = 0, so the background is left alone.
    if ((dirtyFlags & 12) != 0) {
        // A null item keeps the value at 0, so a drawable for 0 is still built and applied to the
        // title.
        if (item2 != null) {
            // read item.value
            itemInt0 = item2.getValue();
        }
        // read ColorDrawables.createColorDrawable(item.value)
        item1 = ColorDrawables.createColorDrawable(itemInt0);
        // use it as the title's background
        ViewBackgrounds.applyBackground(this.title, item1);
    }
    // Bit 8 comes only from invalidateAll, so the listener is attached once per full refresh.
    if ((dirtyFlags & 8) != 0) {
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
        mDirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setPresenter(@Nullable ColorListClickHandler Presenter) {
    this.presenter = Presenter;
    synchronized(this) {
        // executeBindings never tests bit 1; the presenter is read only in onClick.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingFields.presenter);
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable ColorPickerData Item) {
    this.item = Item;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingFields.item);
    super.requestRebind();
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    this.position = Position;
    synchronized(this) {
        // Bit 2 is not tested during binding either; the position matters only when a click
        // arrives.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingFields.position);
    super.requestRebind();
  }

  @Override
  public final void onClick(int callbackId, View callbackArg) {
    // localize variables for thread safety
    // presenter != null
    boolean presenterJavaLangObjectNull = false;
    // presenter
    ColorListClickHandler presenter1 = this.presenter;
    // position
    Integer position1 = this.position;
    // item
    ColorPickerData item1 = this.item;

    // Only the presenter is checked; the item and the position are passed to dispatchClick as they
    // were last set.
    presenterJavaLangObjectNull = (presenter1) != (null);
    if (presenterJavaLangObjectNull) {
        presenter1.dispatchClick(item1, position1);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, so the caller can tell that this layout lacks the variable.
        if (BindingFields.presenter == variableId) {
            setPresenter((ColorListClickHandler) variable);
        } else if (BindingFields.item == variableId) {
            setItem((ColorPickerData) variable);
        } else if (BindingFields.position == variableId) {
            setPosition((Integer) variable);
        } else {
            return false;
        }
        return true;
    }
}
