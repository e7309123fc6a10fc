/*
 * Abstract base for the sticker editing screen. It holds the app bar, toolbar, logo, root layout,
 * sticker view and tools container, plus the binding of an included bottom panel, and carries a
 * sticker view model as bindable state. Callers create it with inflate, which inflates the sticker
 * layout and returns its binding, and then hand it the model through setState, which the subclass
 * implements.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrevex.photoeditor.editorcustomView.editorstickerPackage.PEStickerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.launch.LayoutIds;
import app.viewmodel3.PEStickerViewModel;

public abstract class StickerBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    /**
     * A nested binding for the included panel layout rather than a plain view; the panel's own
     * views are reached through it.
     */
    @NonNull
    public final BottomViewTextStickerBinding stickerPanel;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final PEStickerView stickerView;
    @NonNull
    public final LinearLayout toolsContainer;
    @NonNull
    public final MaterialToolbar toolbar;
    /**
     * Null until the subclass's setState stores a model; unlike EditorBinding2, this class offers
     * no getter.
     */
    @Bindable
    protected PEStickerViewModel state;

    protected StickerBinding(Object bindingComponent,
                             View root,
                             int localFieldCount,
                             AppBarLayout appBarLayout,
                             BottomViewTextStickerBinding stickerPanelBinding,
                             ImageView logoImage,
                             ConstraintLayout bindRootLayout,
                             PEStickerView peStickerView,
                             LinearLayout linearToolsContainer,
                             MaterialToolbar materialToolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBarLayout;
        this.stickerPanel = stickerPanelBinding;
        this.logoView = logoImage;
        this.rootLayout = bindRootLayout;
        this.stickerView = peStickerView;
        this.toolsContainer = linearToolsContainer;
        this.toolbar = materialToolbar;
    }

    @NonNull
    public static StickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses DataBindingUtil's default component, which is the one set through
        // setDefaultComponent, or null.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Inflates LayoutIds.sticker and returns its binding; the cast holds only if that binding
        // extends this class.
        return (StickerBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.sticker, parent, attachToParent, component);
    }

    public abstract void setState(@Nullable PEStickerViewModel state);
}
