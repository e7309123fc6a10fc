/*
 * Declares the views of the editor screen, including the nested CardGroupBinding for the card row,
 * and two bindable values: an EditViewModel and an ActionListener. A concrete binding passes in
 * the mapped views and implements both setters. The getters return the last stored values, which
 * stay null until a setter runs.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.navargs.ActionListener;
import app.viewmodel3.EditViewModel;

public abstract class EditorBaseBinding extends ViewDataBinding {

    // UI components
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CircularProgressIndicator progressIndicator;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final MaterialToolbar toolbar;
    /**
     * This is a binding object, not a view: it belongs to the included layout and has its own
     * cards and listener.
     */
    @NonNull
    public final CardGroupBinding cardGroup;

    @NonNull
    public final ImageView imageView;

    // ViewModel and listener references

    @Bindable
    protected EditViewModel viewModel;
    /**
     * Protected so a subclass can store it and hand it on to cardGroup during a binding pass.
     */
    @Bindable
    protected ActionListener listener;

    protected EditorBaseBinding(Object _bindingComponent,
                                View root,
                                int _localFieldCount,
                                ConstraintLayout rootLayout,
                                CircularProgressIndicator progressIndicator,
                                AppBarLayout appBar,
                                MaterialToolbar toolbar,
                                CardGroupBinding cardGroup,
                                ImageView imageView

    ) {
        super(_bindingComponent, root, _localFieldCount);

        this.rootLayout = rootLayout;
        this.progressIndicator = progressIndicator;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.cardGroup = cardGroup;
        this.imageView = imageView;
    }

    @Nullable
    public EditViewModel getViewModel() {
        return viewModel;
    }

    @Nullable
    public ActionListener getListener() {
        return listener;
    }

    public abstract void setViewModel(@Nullable EditViewModel viewModel);

    public abstract void setListener(@Nullable ActionListener listener);
}
