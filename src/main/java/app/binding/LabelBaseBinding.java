/*
 * Holds the single title TextView of a label layout, which a concrete binding passes in along with
 * the view root and its observed field count.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LabelBaseBinding extends ViewDataBinding {

    // UI components
    @NonNull
    public final TextView titleText;

    protected LabelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.titleText = titleText;

    }

}
