/*
 * Binds a filter navigation card. The item's bitmap is shown in the image view, and a tap on the
 * card forwards the item and its position to the presenter. The card, the image view and the
 * presenter, item and position fields come from the superclass. Each setter records a dirty bit
 * and requests a rebind. executeBindings reads and clears the bits under the lock, sets the bitmap
 * again only when the item changed or on a full rebind, and attaches the click listener on the
 * full rebind queued by the constructor.
 */
package app.binding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.adapters.NavItemClickHandler;
import app.bindings.BindingAdapters;
import app.launch.BindingFields;
import app.clicks.ClickHandlers;
import app.model.FiltersNavItemData;

public class ImageCardBinding2 extends ItemCardBaseBinding implements ClickHandlers.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id table, so both views are found only by their layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Bit flags: 1 item, 2 position, 4 presenter, 8 all. Every bit is set until the constructor's
     * invalidateAll sets the value to 8.
     */
    private long mDirtyFlags = -1L;

    public ImageCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, which the private constructor casts as the card (slot 0) and the image view
        // (slot 1).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void setPresenter(@Nullable NavItemClickHandler presenter) {
        this.presenter = presenter;
        // The lock guards the flags because a setter may run on another thread while
        // executeBindings reads and clears them.
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BindingFields.presenter);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable FiltersNavItemData item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BindingFields.item);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BindingFields.position);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        FiltersNavItemData item = this.item;
        Integer position = this.position;
        NavItemClickHandler presenter = this.presenter;
        boolean hasPresenter = presenter != null;
        // Uses the values current at tap time; without a presenter the tap is dropped.
        if (hasPresenter) presenter.dispatchClick(item, position);

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FiltersNavItemData item = this.item;
        Bitmap bitmap = null;
        // Mask 9 is item plus all. Example: setPosition alone sets flag 2, and 2&9=0, so the image
        // is not reloaded; position and presenter are only read when a tap arrives.
        long itemDirty = dirtyFlags & 9L;
        if (itemDirty != 0L && item != null) {
            bitmap = item.getBitmap();
        }

        if ((dirtyFlags & 8L) != 0L) {
            // Runs only on the full rebind, so item changes do not attach the listener again.
            this.card.setOnClickListener(this.mCallback1);
        }

        if (itemDirty != 0L) {
            // Also called when item is null, in which case it passes a null bitmap.
            BindingAdapters.setImageBitmap(this.imageView, bitmap);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable field is registered (the local field count is 0), so this never asks for a
        // rebind.
        return false;
    }

    private ImageCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView) bindings[0], (ImageView) bindings[1]);
        this.card.setTag((Object) null);
        this.imageView.setTag((Object) null);
        this.setRootTag(root);
        // The listener is built from this binding and id 1; onClick does not read the id.
        this.mCallback1 = new ClickHandlers(this, 1);
        // Marks everything dirty so the first pass attaches the listener and binds the bitmap.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingFields.presenter == variableId) {
            setPresenter((NavItemClickHandler) variable);
        } else if (BindingFields.item == variableId) {
            setItem((FiltersNavItemData) variable);
        } else if (BindingFields.position == variableId) {
            setPosition((Integer) variable);
        } else {
            return false;
        }
        return true;
    }
}
