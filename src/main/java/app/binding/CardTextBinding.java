/*
 * Abstract base for a card layout that shows one font item. It holds the card and its title view,
 * carries the item, its list position and a click handler as bindable state, and inflates the card
 * layout. Subclasses implement the three setters and decide how these values reach the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.adapters.FontClickHandler;
import app.launch.LayoutIds;
import app.model.FontItemData;

public abstract class CardTextBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final MaterialTextView titleView;
    /**
     * Set through setItem by the subclass and read when it binds the views.
     */
    @Bindable
    protected FontItemData item;
    @Bindable
    protected Integer position;
    @Bindable
    protected FontClickHandler viewModel;

    protected CardTextBinding(Object bindingComponent, View root, int localFieldCount, MaterialCardView cardView, MaterialTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.titleView = titleView;
    }

    @NonNull
    public static CardTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default component held by DataBindingUtil, which is the one given to
        // setDefaultComponent, or null.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates LayoutIds.cardText and builds its binding; the cast holds only
        // if that layout's binding class extends this type.
        return (CardTextBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.cardText, parent, attachToParent, component);
    }

    public abstract void setHandler(@Nullable FontClickHandler handler);

    public abstract void setItem(@Nullable FontItemData item);

    public abstract void setPosition(@Nullable Integer position);

}
