/*
 * An album item holder that binds like its superclass but reports the raw indicator drawable as
 * its indicator resource.
 */
package app.album.holder2;

import android.view.View;

import app.album.AlbumItem;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

public class RawAlbumHolder extends AlbumItemViewHolder {
    public RawAlbumHolder(View view) {
        super(view);
    }

    @Override
    public void bind(AlbumItem albumItem, boolean isChecked, boolean isSelectionMode) {
        super.bind(albumItem, isChecked, isSelectionMode);
    }

    @Override
    public int getIndicatorRes() {
        return R.drawable.raw_indicator;
    }
}
