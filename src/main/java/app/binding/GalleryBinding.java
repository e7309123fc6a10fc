/*
 * Abstract base for a gallery screen. It has an app bar, a list, an empty-state container and
 * image, and separate progress indicators for loading and paging, and it carries a filters view
 * model as bindable state. Callers create it through inflate, which inflates the gallery layout
 * and returns its binding, and then supply the model with setState, which the subclass implements.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.launch.LayoutIds;
import app.viewmodel3.FiltersViewModel;

public abstract class GalleryBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final FrameLayout emptyContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final CircularProgressIndicator loadingIndicator;
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final CircularProgressIndicator pagingIndicator;
    @NonNull
    public final MaterialToolbar toolbar;
    /**
     * Null until the subclass's setState stores a model.
     */
    @Bindable
    protected FiltersViewModel state;

    /**
     * The two CircularProgressIndicator arguments are different views; their order here decides
     * which field is the loading indicator and which is the paging one.
     */
    protected GalleryBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, FrameLayout emptyContainer, RecyclerView recyclerView, ImageView emptyImage, CircularProgressIndicator loadingIndicator, FrameLayout progressContainer, CircularProgressIndicator pagingIndicator, MaterialToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.emptyContainer = emptyContainer;
        this.recyclerView = recyclerView;
        this.emptyImage = emptyImage;
        this.loadingIndicator = loadingIndicator;
        this.progressContainer = progressContainer;
        this.pagingIndicator = pagingIndicator;
        this.toolbar = toolbar;
    }

    @NonNull
    public static GalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the default component from DataBindingUtil, which is the one set through
        // setDefaultComponent, or null.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates LayoutIds.gallery, attaches it to parent only when
        // attachToParent is true, and builds its binding. The cast holds only if that binding
        // extends this class.
        return (GalleryBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.gallery, parent, attachToParent, component);
    }

    @Nullable
    public FiltersViewModel getState() {
        return state;
    }

    public abstract void setState(@Nullable FiltersViewModel state);
}
