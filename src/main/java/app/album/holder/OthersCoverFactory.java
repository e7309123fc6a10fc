/*
 * Cover factory for the others layout: it inflates pg_album_cover_others through the shared
 * inflateView and wraps the result in a GridAlbumViewHolder instead of the base
 * ImageAlbumViewHolder. Its companion holds no members.
 */
package app.album.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

import app.album.holder3.GridAlbumViewHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OthersCoverFactory extends AlbumCoverFactory {
    public static final Companion companion = new Companion(null);

    @Override
    public int getLayoutRes() {
        return R.layout.pg_album_cover_others;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // A null parent throws here, before any inflation is tried.
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflateView = inflateView(parent);
        // The inflated view is checked too, so a null from inflation fails here with this message
        // rather than inside the holder.
        Intrinsics.checkNotNullExpressionValue(inflateView, "inflateView(parent)");
        return new GridAlbumViewHolder(inflateView);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
