/*
 * Cover factory that keeps the default ImageAlbumViewHolder and only supplies the card cover
 * layout.
 */
package app.album.holder;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

public class CoverCardFactory extends AlbumCoverFactory {
    @Override
    public int getLayoutRes() {
        return R.layout.pg_album_cover_card;
    }
}
