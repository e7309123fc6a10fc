/*
 * Shows a preview image of the first selected item and a share button whose label counts the
 * selection, both driven by the album list of a PGSelectViewModel. The constructor wires that view
 * model lazily through the provider classes, with this fragment as store owner, so the view model
 * is only fetched on the first getViewModel call in onViewCreated. onViewCreated then finds the
 * image and button and attaches click handlers that open a SelectItemDialog. It also observes the
 * list under the view lifecycle, so updates stop when the view is destroyed.
 */
package com.talrevex.gallery.mainui.mainfragments;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.dialog.SelectItemDialog;
import app.folder.PGSelectViewModel;
import app.data.room.SelectRoomItem;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;

public final class PGSelectFragmentWidget extends Fragment {

    /**
     * Both views are looked up in onViewCreated and stay null if the layout lacks those ids. Every
     * use below checks for null first.
     */
    private ImageView imageView;
    private Button shareButton;

    /**
     * Resolves the view model on the first getValue call. It is read only from onViewCreated, when
     * the fragment is attached and its store is available.
     */
    private final Lazy viewModelDelegate;

    public PGSelectFragmentWidget() {

        final FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
        // LazyThreadSafetyMode.NONE skips synchronisation, so this lazy must only be read from one
        // thread. The store, extras and factory providers share this same lazy, so all three see
        // one owner.
        final Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(ownerProvider));

        // Passing null as the explicit extras provider makes CreationExtrasProvider fall back to
        // this fragment's default extras.
        viewModelDelegate =  FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(PGSelectViewModel.class),
                new ViewModelStoreProvider(lazy),
                new CreationExtrasProvider(null, lazy),
                new ViewModelFactoryProvider(this,lazy)
        );
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        imageView = view.findViewById(R.id.imageView);
        shareButton = view.findViewById(R.id.btnShare);

        // Both views open the same SelectItemDialog, as shown in onImageClick and onShareClick.
        if (imageView != null) {
            imageView.setOnClickListener(v -> onImageClick(PGSelectFragmentWidget.this, v));
        }
        if (shareButton != null) {
            shareButton.setOnClickListener(v -> onShareClick(PGSelectFragmentWidget.this, v));
        }

        // This is the first read of viewModelDelegate, so it creates or fetches the view model.
        final LiveData<List<SelectRoomItem>> data = getViewModel().getAlbums();
        // Observing with the view lifecycle owner instead of the fragment removes the observer
        // when the view is destroyed. A recreated view therefore does not pile up observers that
        // hold old views.
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();

        // Shows a preview of the first selected item and the selection count on the share button
        final class AlbumsChangedFunction extends Lambda implements Function1 {

            AlbumsChangedFunction() {
                super(1);
            }

            /**
             * Nothing happens while imageView is null, even if shareButton exists. An empty list
             * clears the image and resets the label. Otherwise Glide loads the first item's path
             * center-cropped without animation, and the label becomes share_item formatted with
             * the count; for a list of 3 items, 3 is passed as the single argument.
             */
            public final void onAlbumsChanged(List<SelectRoomItem> list) {

                if (imageView != null) {

                    if (list.isEmpty()){
                        if (imageView != null) {
                            // Resource id 0 leaves the ImageView with no drawable, clearing the
                            // previous preview.
                            imageView.setImageResource(0);
                        }
                        if (shareButton != null) {
                            shareButton.setText(R.string.share);
                        }
                    }else {
                        Intrinsics.checkNotNull(imageView);
                        RequestManager requestManager = Glide.with(imageView);
                        Intrinsics.checkNotNullExpressionValue(list, "it");

                        RequestBuilder request = (RequestBuilder) requestManager.load(CollectionsKt.first(list).getPath()).centerCrop();

                        RequestBuilder builder = (RequestBuilder) request.dontAnimate();

                        Intrinsics.checkNotNull(imageView);
                        builder.into(imageView);

                        if (shareButton != null) {
                            StringCompanionObject companion = StringCompanionObject.INSTANCE;
                            String format = PGSelectFragmentWidget.this.getString(R.string.share_item);
                            Intrinsics.checkNotNullExpressionValue(format, "getString(R.string.share_item)");

                            Object[] objArr = {Integer.valueOf(list.size())};
                            // The share_item string must accept one integer argument.
                            // String.format applies the default locale.
                            String format2 = String.format(format, Arrays.copyOf(objArr, objArr.length));
                            Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
                            shareButton.setText(format2);
                        }
                    }
                }
            }

            @Override
            public Object  invoke(Object p1) {
                // The unchecked cast relies on the observed LiveData holding a list of
                // SelectRoomItem. Unit is returned because Function1 must produce a value.
                onAlbumsChanged((List<SelectRoomItem>) p1);
                return Unit.INSTANCE;
            }
        }

        Function1 function = new AlbumsChangedFunction();

        // LiveDataObserver bridges the Kotlin function to the Observer interface.
        data.observe(lifecycleOwner, new LiveDataObserver(function));
    }

    private PGSelectViewModel getViewModel(){
        return (PGSelectViewModel) viewModelDelegate.getValue();
    }

    /**
     * The fragment is passed explicitly. The dialog is added to this fragment's child fragment
     * manager under the tag SelectedDialogFragment, so it belongs to this fragment.
     */
    private static final void onImageClick(PGSelectFragmentWidget pgSelectFragmentWidget, View view) {
        Intrinsics.checkNotNullParameter(pgSelectFragmentWidget, "this$0");
        new SelectItemDialog().show(pgSelectFragmentWidget.getChildFragmentManager(), "SelectedDialogFragment");
    }

    /**
     * Same action as onImageClick: the share button opens the selection dialog instead of sharing
     * directly.
     */
    private static final void onShareClick(PGSelectFragmentWidget pgSelectFragmentWidget, View view) {
        Intrinsics.checkNotNullParameter(pgSelectFragmentWidget, "this$0");
        new SelectItemDialog().show(pgSelectFragmentWidget.getChildFragmentManager(), "SelectedDialogFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.include_pg_draggable_viewgroup_for_select, container, false);
    }

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        super.onInflate(context, attrs, savedInstanceState);
    }
}
