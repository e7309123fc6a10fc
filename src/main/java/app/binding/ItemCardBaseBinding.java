/*
 * Declares a card with an image bound to a FiltersNavItemData item, an Integer position and a
 * NavItemClickHandler, and inflates the itemCard layout as that binding type. Both inflate()
 * overloads go through ViewDataBinding.inflateInternal(); the three-argument overload supplies the
 * default DataBindingComponent. The cast in the four-argument overload holds only if the binding
 * generated for that layout extends this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.adapters.NavItemClickHandler;
import app.launch.LayoutIds;
import app.model.FiltersNavItemData;

public abstract class ItemCardBaseBinding extends ViewDataBinding {

    // UI components
    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ImageView imageView;

    // ViewModel and listener references

    @Bindable
    protected NavItemClickHandler presenter;

    @Bindable
    protected FiltersNavItemData item;

    /**
     * A boxed Integer, so the position can be null until setPosition() stores one.
     */
    @Bindable
    protected Integer position;

    protected ItemCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
         MaterialCardView card,
         ImageView imageView

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.imageView = imageView;


    }
    public abstract void setPosition(@Nullable Integer position);


    public abstract void setItem(@Nullable FiltersNavItemData item);

    public abstract void setPresenter(@Nullable NavItemClickHandler presenter);

   public static ItemCardBaseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent(), so callers do not pass a
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCardBaseBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (ItemCardBaseBinding)
                ViewDataBinding.inflateInternal(inflater, LayoutIds.itemCard,
                        root, attachToRoot, component);
    }


}
