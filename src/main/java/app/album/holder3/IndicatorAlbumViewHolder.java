/*
 * Binds one of four special albums (videos, favourites, recycle bin, private media) to a tile that
 * shows either a loaded thumbnail with an overlay icon or a single fixed icon. After the base
 * class binds, the first entry of the bound folder decides the thumbnail source, which is kept in
 * a field. The album path then selects which of three views are visible and what they show. Video
 * and favourite tiles load that source into the thumbnail view with Glide and set their own
 * overlay icon. Recycle-bin and private tiles hide the thumbnail and show only a fixed icon.
 */
package app.album.holder3;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import app.album.AlbumItem;
import app.album.FolderItem;
import app.album.holder.AlbumCoverFactory;
import app.face.FaceCropKey;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

import java.util.ArrayList;

public final class IndicatorAlbumViewHolder extends BaseAlbumViewHolder {

    /**
     * This is a field, not a local. It is reset to null when a bind has no first entry.
     */
    private Object thumbnailSource;


    @Override
    public void bind(FolderItem albumItem, AlbumCoverFactory albumCoverFactory, boolean isDragSelectMode) {
        super.bind(albumItem,albumCoverFactory,isDragSelectMode);

        RequestBuilder request;

        View root = this.itemView;
        // The three views are looked up on every bind instead of being kept in fields.
        ImageView imageView = root.findViewById(R.id.indicatorImage);
        ImageView videoIndicatorImage = root.findViewById(R.id.imvPlayIcon);
        ImageView indicatorThumb = root.findViewById(R.id.indicatorThumb);

        FolderItem boundItem = this.getAlbumItem();
        ArrayList<AlbumItem> entries;
        AlbumItem firstEntry;
        // The entry list is read from getAlbumItem after super.bind, while the path in the switch
        // below comes from the albumItem argument.
        if (boundItem != null && (entries = boundItem.getEntries()) != null) {
            firstEntry = (AlbumItem) CollectionsKt.firstOrNull(entries);
        } else {
            firstEntry = null;
        }
        // A face crop key is built only when isDragSelectMode is true and the first element of
        // getBounds holds at least one rectangle; `length == 0 ^ true` is just length != 0. The
        // key takes the first rectangle and the point from the second element. For example, in
        // drag-select mode with two face rectangles, the crop uses the first one. In every other
        // case the entry's path or URI is loaded as it is.
        if (firstEntry != null) {
            // Use a face crop when the first entry carries detected bounds
            this.thumbnailSource = isDragSelectMode
                    && ((Object[]) firstEntry.getBounds().getFirst()).length == 0 ^ true
                    ? new FaceCropKey(firstEntry.getPathOrUri(this.getItemContext()), (Rect) ArraysKt.first((Object[]) firstEntry.getBounds().getFirst()), (Point) firstEntry.getBounds().getSecond())
                    : firstEntry.getPathOrUri(this.getItemContext());
        } else {
            this.thumbnailSource = null;
        }

        // A null album, a null path, or a path outside the four cases below leaves all three views
        // exactly as the previous bind left them.
        String path = albumItem != null ? albumItem.getPath() : null;
            if (path != null) {
                switch (path) {
                    case "VIDEO_ALBUMS/Videos":
                        // If there is no source, the thumbnail load is skipped and the previous
                        // image is cleared.
                        if (thumbnailSource != null) {
                            // If Glide fails to load the source, it shows the error placeholder
                            // drawable in the thumbnail view.
                            request = (RequestBuilder) Glide.with(itemView.getContext())
                                    .asDrawable().load(thumbnailSource).error(R.drawable.error_placeholder);

                            request.into(indicatorThumb);
                        } else {
                            Glide.with(itemView.getContext()).clear(indicatorThumb);
                        }

                        videoIndicatorImage.setImageResource(R.drawable.ic_play_album_video);
                        // The thumbnail and its overlay icon are shown together, and the
                        // single-icon view is hidden.
                        indicatorThumb.setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.GONE);
                        videoIndicatorImage.setVisibility(View.VISIBLE);
                        break;
                    case "FAVOURITE/Favourite":
                        if (thumbnailSource != null) {
                            request = (RequestBuilder) Glide.with(itemView.getContext())
                                    .asDrawable().load(thumbnailSource).error(R.drawable.error_placeholder);
                            request.into(indicatorThumb);
                        } else {
                            Glide.with(itemView.getContext()).clear(indicatorThumb);
                        }

                        videoIndicatorImage.setImageResource(R.drawable.ic_favourite_album_fav);
                        indicatorThumb.setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.GONE);
                        videoIndicatorImage.setVisibility(View.VISIBLE);
                        break;
                    // These two cases neither start nor clear a Glide request on indicatorThumb.
                    // They only hide it and show the fixed icon instead.
                    case "RECYCLE_BIN/RecycleBin":
                        imageView.setImageResource(R.drawable.ic_recent_delete_album);
                        indicatorThumb.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                        videoIndicatorImage.setVisibility(View.GONE);
                        break;
                    case "PRIVATE_MEDIA/Private":
                        imageView.setImageResource(R.drawable.ic_hidden_file_album);
                        indicatorThumb.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                        videoIndicatorImage.setVisibility(View.GONE);
                        break;
                }
            }
        return;
    }

    public IndicatorAlbumViewHolder(View itemView) {
        super(itemView);
    }

}
