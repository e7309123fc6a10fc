/*
 * Binds a font card. The item's name becomes the text of one view and its typeface goes to the
 * title view, while a tap on the root layout forwards the item and position to the click handler.
 * Each setter records a dirty bit and requests a rebind. executeBindings later reads and clears
 * the bits under the lock and touches only the views whose inputs changed. The click listener is
 * attached on the full rebind that the constructor's invalidateAll triggers.
 */
package app.binding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.adapters.FontClickHandler;
import app.bindings.BindingAdapters;
import app.launch.BindingFields;
import app.launch.IdRes;
import app.clicks.ClickHandlers;
import app.model.FontItemData;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CardTextClickBinding extends CardTextBinding implements ClickHandlers.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the card's id to slot 3 of the bindings array, so the card is found by id while the
        // other three views are found by their layout tags.
        sViewsWithIds.put(IdRes.fontCard, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener;
    @NonNull
    private final TextView nameView;
    /**
     * Bit flags: 1 item, 2 handler, 4 position, 8 all. It starts with every bit set; the
     * constructor's invalidateAll replaces this with 8.
     */
    private long mDirtyFlags = -1L;

    public CardTextClickBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array with the root, the tagged views and the card, and the
        // private constructor casts each slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setHandler(@Nullable FontClickHandler handler) {
        this.viewModel = handler;
        // The lock guards the flags because a setter may run on another thread while
        // executeBindings reads and clears them.
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BindingFields.handler);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable FontItemData item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BindingFields.fontItem);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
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
        FontItemData item = this.item;
        FontClickHandler handler = this.viewModel;
        // Reads the fields at tap time, so a handler or position set after binding is the one
        // used. With no handler the tap does nothing, and a null item or position is passed on as
        // is.
        Integer position = this.position;
        boolean hasHandler = handler != null;
        if (hasHandler) {
            handler.dispatchClick(item, position);
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FontItemData item = this.item;

        String name = null;
        Typeface font = null;
        // Mask 9 is the item bit plus the all bit, so a handler or position change on its own
        // (flag 2 or 4) rebinds no view. Example: setItem then setPosition give 1|4=5, and 5&9=1,
        // so the text and typeface are refreshed.
        long itemDirty = dirtyFlags & 9L;
        // With a null item, name and font stay null and are still passed to the views below.
        if (itemDirty != 0L && item != null) {
            name = item.getName();
            font = item.getFont();
        }

        if ((dirtyFlags & 8L) != 0L) {
            // Runs only on the full rebind, so the listener is set after construction and not
            // again on each item change.
            this.rootLayout.setOnClickListener(this.clickListener);
        }

        if (itemDirty != 0L) {
            TextViewBindingAdapter.setText(this.nameView, name);
            BindingAdapters.setTypeface(this.titleView, font);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // The local field count passed to the base is 0, so no observable field is registered and
        // none can request a rebind.
        return false;
    }

    private CardTextClickBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView) bindings[3], (MaterialTextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tags that mapBindings read, now that each view is held in a field.
        this.rootLayout.setTag((Object) null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag((Object) null);
        this.titleView.setTag((Object) null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it.
        this.setRootTag(root);
        // The listener is built from this binding and id 1; onClick does not read the source id.
        this.clickListener = new ClickHandlers(this, 1);
        // Marks everything dirty so the first executeBindings attaches the listener and binds the
        // current item.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for the three known variable ids. The casts throw ClassCastException if a
        // value has the wrong type.
        if (BindingFields.handler == variableId) {
            setHandler((FontClickHandler) variable);
        } else if (BindingFields.fontItem == variableId) {
            setItem((FontItemData) variable);
        } else if (BindingFields.position == variableId) {
            setPosition((Integer) variable);
        } else {
            return false;
        }
        return true;
    }
}
