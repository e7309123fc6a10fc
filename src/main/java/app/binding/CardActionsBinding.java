/*
 * Binds a layout of four cards to the ActionListener declared in CardGroupBinding. The constructor
 * maps five views and creates one click listener per card, each with its own callback id. It then
 * requests a full rebind, and executeBindings() attaches those listeners once. Clicks come back
 * through onClick(), which switches on the callback id and calls the matching listener method on
 * whatever listener is set when the click happens, so setListener() may run before or after the
 * first binding pass. Setters and executeBindings() share dirtyFlags, so every access to it goes
 * through synchronized(this).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.clicks.ClickHandlers;
import app.launch.BindingFields;
import app.navargs.ActionListener;

/**
 * Binding implementation of CardGroupBinding. Each of the four cards forwards its click
 * to the matching method of the ActionListener.
 */

public class CardActionsBinding extends CardGroupBinding implements ClickHandlers.ClickListener {

    /**
     * Null because the layout includes no other layouts; it is handed to mapBindings() as is.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;

    /**
     * Null because no view is looked up by id; every bound view comes from its binding slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final View.OnClickListener secondCardListener;

    @NonNull
    private final View.OnClickListener fourthCardListener;

    @NonNull
    private final View.OnClickListener firstCardListener;

    @NonNull
    private final View.OnClickListener thirdCardListener;

    /**
     * Replaced with 0x2 by invalidateAll() in the constructor.
     */
    private long dirtyFlags = -1L;

    public CardActionsBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // Five slots: index 0 is the root LinearLayout and indexes 1 to 4 are the cards, all
        // handed on to the private constructor.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, sIncludes, sViewsWithIds));
    }

    private CardActionsBinding(DataBindingComponent _bindingComponent, @NonNull View _root, Object[] _bindings) {
        // The cards are passed out of slot order: slot 4 becomes firstCard, 1 secondCard, 3
        // thirdCard and 2 fourthCard. A local field count of 0 means this binding observes
        // nothing.
        super(_bindingComponent, _root, 0
                , (CardView) _bindings[4]
                , (CardView) _bindings[1]
                , (CardView) _bindings[3]
                , (CardView) _bindings[2]
        );
        // Tags are cleared once the views have been collected into _bindings.
        this.firstCard.setTag(null);
        this.secondCard.setTag(null);
        this.thirdCard.setTag(null);
        this.rootLayout = (LinearLayout) _bindings[0];
        this.rootLayout.setTag(null);
        this.fourthCard.setTag(null);
        setRootTag(_root);
        // Callback ids match the cases in onClick(): the second card gets 1 (onCropClick), the
        // fourth 2 (onRotateClick), the first 4 (onFilterClick) and the third 3 (onAdjustClick).
        this.secondCardListener = new app.clicks.ClickHandlers(this, 1);
        this.fourthCardListener = new app.clicks.ClickHandlers(this, 2);
        this.firstCardListener = new app.clicks.ClickHandlers(this, 4);
        this.thirdCardListener = new app.clicks.ClickHandlers(this, 3);
        // Must come last, after all four listeners exist: it swaps the -1 start value for the
        // full-rebind bit and schedules the first pass.
        invalidateAll();
    }
    @Override
    public void setListener(@Nullable ActionListener listener) {
        this.listener = listener;
        synchronized(this) {
            // executeBindings() only tests 0x2. The card listeners read this field at click time, so a new
            // listener takes effect without rebinding views.
            dirtyFlags |= 0x1L;
        }
        // Observers of the bindable listener property are told of the change before a rebind is
        // requested.
        notifyPropertyChanged(BindingFields.listener);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View v) {
        boolean viewModelNotNull1 = false;
        ActionListener clickHandler1 = null;
        boolean viewModelNotNull3 = false;
        ActionListener clickHandler3 = null;
        boolean viewModelNotNull2 = false;
        ActionListener clickHandler2 = null;
        boolean viewModelNotNull4 = false;
        ActionListener clickHandler4 = null;

        switch(callbackId) {
            case 1: {
                clickHandler1 = this.listener;
                viewModelNotNull1 = (clickHandler1 != null);
                if (viewModelNotNull1) {
                    clickHandler1.onCropClick();
                }
                break;
            }
            case 2: {
                clickHandler3 = this.listener;
                viewModelNotNull3 = (clickHandler3 != null);
                if (viewModelNotNull3) {
                    clickHandler3.onRotateClick();
                }
                break;
            }
            case 3: {
                clickHandler2 = this.listener;
                viewModelNotNull2 = (clickHandler2 != null);
                if (viewModelNotNull2) {
                    clickHandler2.onAdjustClick();
                }
                break;
            }
            case 4: {
                clickHandler4 = this.listener;
                viewModelNotNull4 = (clickHandler4 != null);
                if (viewModelNotNull4) {
                    clickHandler4.onFilterClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter that runs during the pass marks
        // work for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The four listeners are attached only on the full rebind that invalidateAll() requests.
        if ((dirtyFlags & 0x2L) != 0) {

            this.firstCard.setOnClickListener(firstCardListener);
            this.secondCard.setOnClickListener(secondCardListener);
            this.thirdCard.setOnClickListener(thirdCardListener);
            this.fourthCard.setOnClickListener(fourthCardListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including 0x1 from setListener(), until executeBindings()
        // resets the flags to 0.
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
            // Assigned rather than ORed, so this replaces any pending bits with the full-rebind
            // bit alone.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Always false, since the binding registers no observed fields.
        return false; }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BindingFields.listener is accepted; any other id returns false and changes nothing.
        if (BindingFields.listener == variableId) {
            setListener((ActionListener) variable);
            return true;
        }
        return false;
    }
}
