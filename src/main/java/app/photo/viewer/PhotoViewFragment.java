/*
 * Shows one AlbumItem, which travels in the fragment arguments under the key ALBUM_ITEM:
 * Companion.newInstance writes it and onCreate reads it back. Once the view exists, the
 * subsampling view is taken out of the layout, a thumbnail is loaded into the plain ImageView, and
 * then the full photo is requested. PanelControls callbacks come from the host context and are
 * cleared with the view. An ImageAttacher set through attachImage resets the panels on a photo tap
 * and is cancelled when the view is destroyed or on dismissal.
 */
package app.photo.viewer;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.album.AlbumItem;
import app.callbacks.PanelControls;
import app.gallery.ImageLoader;
import app.gallery.StorageUtils;
import app.util.ImageAttacher;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

public final class PhotoViewFragment extends BaseViewerFragment {

    private AlbumItem albumItem;
    private SubsamplingScaleImageView subsamplingView;
    private ImageView imageView;
    private ImageAttacher imageAttacher;
    private PanelControls viewerCallbacks;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pg_photo_view, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The callbacks are cleared with the view. onAttach and onViewCreated set them only
        // when the host implements PanelControls.
        viewerCallbacks = null;
        if (imageAttacher != null) {
            imageAttacher.cancel();
        }
        imageAttacher = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Context context = getContext();
        // Set again here because onDestroyView nulled the callbacks when an earlier view was torn
        // down.
        if (context instanceof PanelControls) {
            this.viewerCallbacks = (PanelControls) context;
        }
        this.subsamplingView = view.findViewById(R.id.subsampling);
        this.imageView = view.findViewById(R.id.image);
        // The root of pg_photo_view must be a ViewGroup or this cast fails; the removed
        // subsampling view stays referenced by its field.
        final ViewGroup viewGroup = (ViewGroup) view;
        viewGroup.removeView(subsamplingView);
        // The thumbnail is loaded first; the full load below runs even when albumItem is null.
        if (this.albumItem != null) {
            this.showAlbumItem(albumItem);
        }
        this.reloadAlbumItem();
    }

    @Override
    public void dismissWithAnimation(@NonNull Function0<Unit> callBack) {
        if (this.imageAttacher != null) {
            imageAttacher.cancel();
        }
        this.imageAttacher = null;
        // The callback runs synchronously, right after the attacher is cancelled.
        callBack.invoke();
    }

    public final void attachImage(ImageView imageView) {
        this.imageAttacher = new ImageAttacher(imageView);
        // Tap coordinates are ignored, and without a PanelControls host the tap does nothing.
        imageAttacher.setOnPhotoTapListener((view, x, y) -> {
            if (this.viewerCallbacks != null) {
                viewerCallbacks.reset();
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof PanelControls) {
            this.viewerCallbacks = (PanelControls) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        AlbumItem item = null;
        if (args != null) {
            // API 33 and later use the typed lookup, while older releases check the type by hand;
            // a value of another type, or missing arguments, leaves albumItem null.
            if (StorageUtils.isTiramisuOrLater()) {
                item = args.getParcelable("ALBUM_ITEM", AlbumItem.class);
            } else {
                final Parcelable parcelable = args.getParcelable("ALBUM_ITEM");
                if (parcelable instanceof AlbumItem) {
                    item = (AlbumItem) parcelable;
                }
            }
        }
        this.albumItem = item;
    }

    public void reloadAlbumItem() {
        this.bindAlbumItem(this.albumItem);
    }

    private void bindAlbumItem(AlbumItem albumItem) {
        ImageLoader.loadPhoto(this, this.imageView, albumItem);
    }

    private void showAlbumItem(AlbumItem albumItem) {
        ImageLoader.loadThumbnail(this.imageView, albumItem);
    }

    public final static class Companion {

        private Companion() {
            // no-op
        }

        public final PhotoViewFragment newInstance(AlbumItem albumItem) {
            final PhotoViewFragment fragment = new PhotoViewFragment();
            final Bundle args = new Bundle();
            // Stored in the arguments so the item is restored with the fragment; this key must
            // match the one onCreate reads.
            args.putParcelable("ALBUM_ITEM", albumItem);
            fragment.setArguments(args);
            return fragment;
        }
    }

    public static final Companion Companion = new Companion();
}
