/*
 * Holds the nine views of the settings panel so screens can reach them without id lookups: an app
 * bar and toolbar, a title, an image, a button, three cards and a content layout. A concrete
 * binding supplies them through the constructor, and the final fields are set once there.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class SettingsPanelBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MaterialCardView firstCard;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final MaterialCardView secondCard;

    @NonNull
    public final MaterialCardView thirdCard;

    protected SettingsPanelBaseBinding(Object _bindingComponent,
                                       View _root,
                                       int _localFieldCount,
                                       TextView titleText,
                                       MaterialCardView firstCard,
                                       AppBarLayout appBar,
                                       ImageView imageView,
                                       MaterialToolbar topAppBar,
                                       ConstraintLayout rootLayout,
                                       MaterialButton button,
                                       MaterialCardView secondCard,
                                       MaterialCardView thirdCard
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.firstCard = firstCard;
        this.appBar = appBar;

        this.imageView = imageView;

        // The constructor parameter topAppBar is stored as toolbar.
        this.toolbar = topAppBar;

        // This is whichever layout the subclass passes in. SettingsPanelBinding passes slot 5 here
        // and keeps slot 0, the layout root, in its own field.
        this.rootLayout = rootLayout;

        this.button = button;

        this.secondCard = secondCard;

        this.thirdCard = thirdCard;
    }

}
