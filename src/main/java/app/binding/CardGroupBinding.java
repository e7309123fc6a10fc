/*
 * Declares the four card views and the bindable ActionListener shared by card-group bindings. A
 * concrete binding passes in the cards from its mapped layout and implements setListener() to
 * store the listener and schedule a rebind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.navargs.ActionListener;

/**
 * Binding for a group of four cards whose clicks are forwarded to an ActionListener.
 */
public abstract class CardGroupBinding extends ViewDataBinding {
    @NonNull
    public final CardView firstCard;

    @NonNull
    public final CardView secondCard;

    @NonNull
    public final CardView thirdCard;

    @NonNull
    public final CardView fourthCard;

    /**
     * Protected so the subclass can assign it in setListener() and read it again when a card is
     * clicked.
     */
    @Bindable
    protected ActionListener listener;

    protected CardGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView firstCard, CardView secondCard, CardView thirdCard, CardView fourthCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
    }

    public abstract void setListener(@Nullable ActionListener listener);
}
