/*
 * A RecyclerView holder that keeps only its item view and binds no data.
 */
package app.album.holder2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderHolder extends RecyclerView.ViewHolder {
    private final View itemView;

    public PlaceholderHolder(View view) {
        super(view);
        this.itemView = view;
    }
}
