/*
 * Abstract base holding a toolbar screen's title text, app bar, extended floating action button
 * and toolbar, with no bindable state. The subclass maps these views and passes them in, and the
 * constructor's argument order is title, app bar, fab, toolbar, which callers must match.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class ToolbarFabBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ExtendedFloatingActionButton fab;
    @NonNull
    public final MaterialToolbar toolbar;

    protected ToolbarFabBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, AppBarLayout appBar, ExtendedFloatingActionButton fab, MaterialToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.appBar = appBar;
        this.fab = fab;
        this.toolbar = toolbar;
    }
}
