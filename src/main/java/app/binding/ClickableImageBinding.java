/*
 * Binds a layout of a root ConstraintLayout and one ImageView to a StickerData item and an
 * EmojiClickHandler. Setting the item marks bit 0x1, and executeBindings() then loads the item's
 * drawable into the ImageView. The first full rebind (0x4) also attaches a single click listener
 * to the root. A click reads the current item and the current handler at that moment and passes
 * the item to dispatchClick(), so the two setters can be called in any order.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.EmojiClickHandler;
import app.clicks.ClickHandlers;
import app.launch.BindingFields;
import app.model.StickerData;
import androidx.databinding.adapters.ImageViewBindingAdapter;

/**
 * Binding implementation of PanelBinding. Shows the sticker image of the bound StickerData
 * and passes clicks on the root layout to the EmojiClickHandler.
 */

public class ClickableImageBinding extends PanelBinding implements ClickHandlers.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;

    private final ImageView imageView;

    private final View.OnClickListener clickListener;

    private long dirtyFlags = -1L;

    public ClickableImageBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // Two slots: index 0 holds the root layout and index 1 the image.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 2, sIncludes, sViewsWithIds));
    }

    private ClickableImageBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // A local field count of 0 means neither variable is observed for changes.
        super(_bindingComponent, _root, 0);
        this.rootLayout = (ConstraintLayout) _bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) _bindings[1];
        this.imageView.setTag(null);
        setRootTag(_root);
        // A single listener with callback id 1; onClick() ignores the id, so every click on the
        // root is handled the same way.
        this.clickListener = new app.clicks.ClickHandlers(this, 1);
        // Replaces the -1 start value with 0x4, so the first pass both loads the image and
        // attaches the listener.
        invalidateAll();
    }
    @Override
    public void setSettingsViewModel(@Nullable EmojiClickHandler settingsViewModel) {
        this.settingsViewModel = settingsViewModel;
        synchronized(this) {
            // No branch of executeBindings() tests 0x2. The handler is read when a click happens, so no view
            // needs updating here.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingFields.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setItemViewModel(@Nullable StickerData itemViewModel) {
        this.itemViewModel = itemViewModel;
        synchronized(this) {
            // Bit 0x1 falls inside mask 5 in executeBindings(), which makes the next pass reload
            // the drawable.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingFields.item);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View v) {
        boolean viewModelNotNull1 = false;
        StickerData itemViewModel = this.itemViewModel;
        EmojiClickHandler presenter = this.settingsViewModel;

        // A null handler drops the click. A null item is still passed on when a handler is set.
        viewModelNotNull1 = (presenter != null);
        if (viewModelNotNull1) {
            presenter.dispatchClick(itemViewModel);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        StickerData itemViewModel = this.itemViewModel;
        Drawable itemStickerBitmapImg = null;

        // Mask 5 is 0x4 or 0x1, meaning a full rebind or a new item. For example, after
        // setItemViewModel() alone the flags are 0x1, and 0x1 & 5 is non-zero, so the drawable is
        // read. With a null item it stays null and the image is cleared.
        if ((dirtyFlags & 5L) != 0) {
                if (itemViewModel != null) {
                    itemStickerBitmapImg = itemViewModel.getStickerBitmapImg();
                }
        }
        // Only a full rebind attaches the listener; later item changes leave it in place.
        if ((dirtyFlags & 4L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 5L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView, itemStickerBitmapImg);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not ORed, so this replaces earlier pending bits. 0x4 still passes both
            // masks in executeBindings().
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts the click-handler and item ids and returns true for either; any other id returns
        // false.
        if (BindingFields.clickHandler == variableId) {
            setSettingsViewModel((EmojiClickHandler) variable);
        } else if (BindingFields.item == variableId) {
            setItemViewModel((StickerData) variable);
        } else {
            return false;
        }
        return true;
    }
}
