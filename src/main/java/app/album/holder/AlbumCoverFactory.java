/*
 * Base for album cover layouts: a subclass names its layout resource, inflateView inflates it into
 * the parent without attaching it, and the default createViewHolder wraps the view in an
 * ImageAlbumViewHolder.
 */
package app.album.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.album.holder3.ImageAlbumViewHolder;

public abstract class AlbumCoverFactory {
    private int lastIndex = -1;
    private float lastRatio = -1.0f;

    /**
     * attachToRoot is false because the RecyclerView attaches holder views itself.
     */
    View inflateView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent, false);
    }

    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new ImageAlbumViewHolder(inflateView(parent));
    }

    public abstract int getLayoutRes();
}
