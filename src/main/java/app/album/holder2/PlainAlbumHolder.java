/*
 * An album item holder that binds exactly like its superclass, because its bind override only
 * delegates to it.
 */
package app.album.holder2;

import android.view.View;

import app.album.AlbumItem;

public class PlainAlbumHolder extends AlbumItemViewHolder {
    public PlainAlbumHolder(View view) {
        super(view);
    }

    @Override
    public void bind(AlbumItem albumItem, boolean isChecked, boolean isSelectionMode) {
        super.bind(albumItem, isChecked, isSelectionMode);
    }
}
