/*
 * Abstract base for an editor screen. It holds the app bar, logo, tabs, sticker view, tools
 * container, pager and toolbar, and carries a sticker view model as bindable state. The subclass
 * implements setState and binds the model to the views, and getState returns the model last
 * stored.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.talrevex.photoeditor.editorcustomView.editorstickerPackage.PEStickerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import app.viewmodel3.PEStickerViewModel;

public abstract class EditorBinding2 extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final PEStickerView stickerView;
    @NonNull
    public final LinearLayout toolsContainer;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final MaterialToolbar toolbar;
    /**
     * Null until the subclass's setState stores a model; the subclass reads it during binding.
     */
    @Bindable
    protected PEStickerViewModel state;

    /**
     * Each view arrives already cast from the subclass's bindings array, and this base only stores
     * it.
     */
    protected EditorBinding2(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, ImageView logoView, TabLayout tabLayout, PEStickerView stickerView, LinearLayout toolsContainer, ViewPager2 pager, MaterialToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.logoView = logoView;
        this.tabLayout = tabLayout;
        this.stickerView = stickerView;
        this.toolsContainer = toolsContainer;
        this.pager = pager;
        this.toolbar = toolbar;
    }

    @Nullable
    public PEStickerViewModel getState() {
        return this.state;
    }

    public abstract void setState(@Nullable PEStickerViewModel state);
}
