/*
 * Shows details about one album item in a list that AlbumInfoLoader fills. The item and a
 * view-only flag come from arguments set by the factory and are read lazily on first use. While
 * the loader runs, a progress bar is shown. On success the list is attached on the main thread and
 * the content replaces the progress bar; on failure a toast appears. A single Done button closes
 * the dialog.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.album.AlbumItem;
import app.gallery.StorageUtils;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

import info.AlbumInfoLoader;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InfoDialog extends BaseDialogFragment {

    public static final InfoDialogFactory FACTORY = new InfoDialogFactory(null);

    private final String tag = InfoDialog.class.getSimpleName();
    /**
     * Each lazy computes its value on first access and keeps it afterwards.
     */
    private final Lazy albumItem;
    private final Lazy viewOnly;
    private final Lazy allowed;
    /**
     * Loads the item details and also serves as the list's adapter once loading finishes.
     */
    private final AlbumInfoLoader adapter = new AlbumInfoLoader();

    public InfoDialog() {
        final class infoDialog extends Lambda<AlbumItem> implements Function0<AlbumItem> {
            infoDialog(){
                super(0);
            }
            @Override
            public final AlbumItem invoke() {
                // Returns null when there are no arguments or the stored value is not an
                // AlbumItem; on Android 13 and later the typed getter is used.
                Bundle bundle = getArguments();
                AlbumItem albumItem = null;
                if (bundle != null) {
                    Parcelable parcelable;
                    if (StorageUtils.isTiramisuOrLater()) {
                        parcelable = bundle.getParcelable("ARG_ALBUM_ITEM", AlbumItem.class);
                    } else {
                        Parcelable rawItem = bundle.getParcelable("ARG_ALBUM_ITEM");
                        parcelable = rawItem instanceof AlbumItem ? rawItem : null;
                    }
                    albumItem = (AlbumItem) parcelable;
                }
                return albumItem;
            }
        }
        this.albumItem = LazyKt.lazy(new infoDialog());

        final class viewOnly extends Lambda<Boolean> implements Function0<Boolean> {
            viewOnly() {
                super(0);
            }

            @Override
            public final Boolean invoke() {
                Bundle bundle = getArguments();
                // Defaults to true only when there are no arguments at all; a bundle without the
                // key gives false from getBoolean.
                Boolean invoke = bundle != null ? bundle.getBoolean("ARG_VIEW_ONLY") : true;
                return invoke;
            }
        }
        this.viewOnly = LazyKt.lazy(new viewOnly());

        final class allowed extends Lambda<Boolean> implements Function0<Boolean> {
            allowed() {
                super(0);
            }

            @Override
            public final Boolean invoke() {
                // Queries the loader with the current context, so the first read must happen while
                // the dialog is attached.
                return InfoDialog.getAdapter(InfoDialog.this).isAllowed(InfoDialog.this.requireContext(), InfoDialog.getAlbumItem(InfoDialog.this));
            }

        }
        this.allowed = LazyKt.lazy(new allowed());
    }

    public static final AlbumInfoLoader getAdapter(InfoDialog infoDialog) {
        return infoDialog.adapter;
    }

    public static final AlbumItem getAlbumItem(InfoDialog infoDialog) {
        return infoDialog.getAlbumItemValue();
    }

    private final AlbumItem getAlbumItemValue() {
        return (AlbumItem) this.albumItem.getValue();
    }

    private final boolean isViewOnly() {
        return (Boolean) this.viewOnly.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the callback together with the view.
        this.callback = null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.pg_info_dialog_layout, viewGroup);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "rootView");
        super.onViewCreated(view, bundle);
        final View progressBar = view.findViewById(R.id.progress_bar);
        // The progress bar shows and the content stays hidden until loading completes.
        progressBar.setVisibility(View.VISIBLE);
        final View dialogLayout = view.findViewById(R.id.dialog_layout);
        dialogLayout.setVisibility(View.GONE);
        AlbumItem albumItem = this.getAlbumItemValue();
        if (albumItem != null && albumItem.getType() == 1) {
            this.isViewOnly();
        } else {
            AlbumItem albumItem2 = this.getAlbumItemValue();
            if (albumItem2 != null && albumItem2.getType() == 2) {
                this.isViewOnly();
            }
        }
        // Loads details for the item, which may be null if the arguments were missing; the false
        // flag is passed on unchanged.
        this.adapter.load(this.getAlbumItemValue(), false, new AlbumInfoLoader.LoadCallback() {
            @Override
            public void onError() {
                // Skips the toast once the dialog is no longer added, because getContext below
                // calls requireContext.
                if (!InfoDialog.this.isAdded()) return;
                int duration = Toast.LENGTH_SHORT;
                Toast.makeText(this.getContext(), R.string.error, duration).show();

            }

            @Override
            public Context getContext() {
                Context context = InfoDialog.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                return context;
            }

            // Runs on the main thread and checks isAdded again, since the dialog may have gone
            // away before the post ran. It then attaches the loader as the adapter, hides the
            // progress bar and shows the content.
            private static final void showContent(InfoDialog infoDialog, View view, View view2, View view3) {
                Intrinsics.checkNotNullParameter(infoDialog, "this$0");
                Intrinsics.checkNotNullParameter(view, "$rootView");
                if (infoDialog.isAdded()) {
                    View viewFound = view.findViewById(R.id.recyclerView);
                    Intrinsics.checkNotNullExpressionValue(viewFound, "rootView.findViewById(R.id.recyclerView)");
                    RecyclerView recyclerView = (RecyclerView) viewFound;
                    recyclerView.setLayoutManager(new LinearLayoutManager(infoDialog.requireContext()));
                    recyclerView.setAdapter(InfoDialog.getAdapter(infoDialog));
                    view2.setVisibility(View.GONE);
                    view3.setVisibility(View.VISIBLE);
                }
            }


            @Override
            public void onLoaded() {
                // Posts the view work to the main looper so the views are only touched on the main
                // thread.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> showContent(InfoDialog.this, view, progressBar, dialogLayout));
            }
        });
    }

    public final void show(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "manager");
        super.show(fragmentManager, this.tag);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof InfoDialogCallback) this.callback = (InfoDialogCallback) context;
    }

    @Override
    public Pair<Integer, View.OnClickListener> getPositiveButton() {
        // Done is the only button; the neutral and negative getters return null.
        return TuplesKt.to(R.string.done, (View.OnClickListener) view -> onDoneClick(this, view));
    }

    @Override
    public Pair<Integer, View.OnClickListener> getNeutralButton() {
        return null;
    }

    @Override
    public Pair<Integer, View.OnClickListener> getNegativeButton() {
        return null;
    }

    private static final void onDoneClick(InfoDialog infoDialog, View view) {
        Intrinsics.checkNotNullParameter(infoDialog, "this$0");
        // Closes the dialog even after the host's state has been saved.
        infoDialog.dismissAllowingStateLoss();
    }

    public final void setCallback(InfoDialogCallback infoDialogCallback) {
        Intrinsics.checkNotNullParameter(infoDialogCallback, "iInfoDialog");
        this.callback = infoDialogCallback;
    }

    public static final class InfoDialogFactory {

        private InfoDialogFactory() {
        }

        public InfoDialogFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Puts the item and the flag under the keys that the lazies read.
         */
        public final InfoDialog create(AlbumItem albumItem, boolean viewOnly) {
            Intrinsics.checkNotNullParameter(albumItem, "albumItem");
            InfoDialog infoDialog = new InfoDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("ARG_ALBUM_ITEM", albumItem);
            bundle.putBoolean("ARG_VIEW_ONLY", viewOnly);
            infoDialog.setArguments(bundle);
            return infoDialog;
        }

    }

    /**
     * Set in onAttach when the host activity implements the interface, or through setCallback; the
     * interface declares no methods.
     */
    private InfoDialogCallback callback;

    public interface InfoDialogCallback {
    }
}
