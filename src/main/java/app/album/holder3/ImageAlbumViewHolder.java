/*
 * Binds one folder into a view holder that shows the folder's cover image. bind lets the base
 * class bind first and then tags the item view with the folder path. It names the image view's
 * shared-element transition after the first entry's path and refreshes the parallax effect when
 * the image view is a parallax view. Last, it asks the base class to load the cover. clearImage
 * passes the same image view to the base class so its cover is released.
 */
package app.album.holder3;

import android.view.View;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import app.album.AlbumItem;
import app.album.FolderItem;
import app.album.holder.AlbumCoverFactory;

import com.talrevex.gallery.mainui.mainwidget.PGParallaxImageView;

import kotlin.collections.CollectionsKt;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

import java.util.ArrayList;

public final class ImageAlbumViewHolder extends BaseAlbumViewHolder {

    private final View nameCountWrapper;
    private final ImageView imageView;

    public ImageAlbumViewHolder(View itemView) {
        super(itemView);
        // The name and count wrapper is only stored here and handed out through
        // getNameCountWrapper.
        this.nameCountWrapper = itemView.findViewById(R.id.includeWrapperNameCount);
        View findViewById= itemView.findViewById(R.id.image);
        this.imageView = (ImageView) findViewById;
    }

    @Override
    public void bind(FolderItem albumItem, AlbumCoverFactory albumCoverFactory, boolean isDragSelectMode) {
        super.bind(albumItem,albumCoverFactory,isDragSelectMode);
        // A null folder stops here, after the base class has already run its own bind with the
        // null.
        if (albumItem == null) {
            return;
        } else {

            itemView.setTag(albumItem.getPath());
            ArrayList<AlbumItem> entries = albumItem.getEntries();
            if (entries != null) {
                AlbumItem firstEntry = (AlbumItem) CollectionsKt.firstOrNull(entries);
                if (firstEntry != null) {
                    // With a null entry list or no first entry, the transition name is left as the
                    // previous bind set it.
                    ViewCompat.setTransitionName(this.imageView, firstEntry.getPath());
                }
            }

            if (imageView instanceof PGParallaxImageView) {
                ((PGParallaxImageView) this.imageView).updateParallax();
            }

            // Loading comes last, so the transition name and parallax state are already set when
            // the cover arrives.
            this.loadCover(this.imageView, isDragSelectMode);
        }
    }

    public final View getNameCountWrapper() {
        return this.nameCountWrapper;
    }

    public final void clearImage() {
        super.releaseCover(this.imageView);
    }
}
