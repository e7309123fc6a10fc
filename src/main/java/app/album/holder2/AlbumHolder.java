/*
 * Binds one album row in a RecyclerView by showing the album's name and setting the check icon to
 * match the selection state. When getOrientation is non-zero, that value is used as a string
 * resource in place of the name. The check icon is updated in a posted runnable, not during the
 * bind call itself.
 */
package app.album.holder2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.album.AlbumItem;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

public final class AlbumHolder extends RecyclerView.ViewHolder {
    private final View itemView;
    private final TextView nameText;
    private final ImageView checkBox;

    public AlbumHolder(View view) {
        super(view);
        this.itemView = view;
        this.nameText = (TextView) view.findViewById(R.id.name);
        this.checkBox = (ImageView) this.itemView.findViewById(R.id.imgCheckBox);
    }

    /**
     * useSolidBackground chooses between setting the view's background and setting its image, so
     * each style uses its own pair of drawables; isChecked then picks the checked or unchecked
     * drawable.
     */
    private static final void updateCheckIcon(boolean useSolidBackground, AlbumHolder holder, boolean isChecked) {
        if (useSolidBackground) {
            holder.checkBox.setBackgroundResource(!isChecked ? R.drawable.primary_solid_color_un_check : R.drawable.primary_solid_color_check);
        } else {
            holder.checkBox.setImageResource(!isChecked ? R.drawable.ic_unselect_group : R.drawable.ic_select_group);
        }
    }

    public final void bindAlbum(AlbumItem albumItem, boolean isChecked, boolean useSolidBackground) {
        this.nameText.setText(albumItem.getName());
        // If setting the resource text throws, the exception is swallowed and the plain name set
        // just above stays visible.
        try {
            // A non-zero value is a string resource that replaces the plain name
            if (albumItem.getOrientation() != 0) {
                this.nameText.setText(albumItem.getOrientation());
            }
        } catch (Exception unused) {
        }
        // Posting runs the icon update after the current message on the view's queue, so the icon
        // changes shortly after bind returns.
        this.checkBox.post(() -> updateCheckIcon(useSolidBackground, this, isChecked));
    }

    public final ImageView getCheckBox() {
        return this.checkBox;
    }
}
