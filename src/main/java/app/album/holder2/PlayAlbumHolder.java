/*
 * An album item holder that binds like its superclass but reports the play indicator drawable as
 * its indicator resource.
 */
package app.album.holder2;

import android.view.View;

import app.album.AlbumItem;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

public class PlayAlbumHolder extends AlbumItemViewHolder {
    public PlayAlbumHolder(View view) {
        super(view);
    }

    @Override
    public void bind(AlbumItem albumItem, boolean isChecked, boolean isSelectionMode) {
        super.bind(albumItem, isChecked, isSelectionMode);
    }

    @Override
    public int getIndicatorRes() {
        return R.drawable.play_indicator;
    }
}
