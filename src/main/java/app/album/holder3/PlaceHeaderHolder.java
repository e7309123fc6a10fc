/*
 * Header row that shows a horizontal strip of place albums under a title, with a view-all link. It
 * reuses the people album adapter, created with the "place" tag. The constructor finds the views
 * and adds the spacing decoration. bind sets the places title, layout manager, adapter and touch
 * listener, submits the list, and makes the link open the folder screen for the places album.
 */
package app.album.holder3;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.albums.PeopleAlbumAdapter;
import app.album.FolderItem;
import app.gallery.ScrollInterceptListener;
import app.gallery.SpacingItemDecoration;

import com.talrevex.gallery.mainui.FolderActivity;
import com.google.android.material.textview.MaterialTextView;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

import java.util.List;

public final class PlaceHeaderHolder extends RecyclerView.ViewHolder {

    private final PeopleAlbumAdapter adapter;
    private final RecyclerView albumList;
    private final MaterialTextView viewAllButton;
    private final MaterialTextView titleView;
    private final int spanCount;

    public PlaceHeaderHolder(View itemView) {
        super(itemView);

        this.albumList = itemView.findViewById(R.id.rvPeopleImage);
        this.viewAllButton = itemView.findViewById(R.id.txvViewAll);
        this.titleView = itemView.findViewById(R.id.txvTitle);
        this.adapter = (new PeopleAlbumAdapter("place"));
        // 14 is handed to SpacingItemDecoration as its only argument.
        this.spanCount = 14;

        // Adding the decoration here attaches it once per holder, even though bind may run many
        // times.
        if (albumList != null) {
            this.albumList.addItemDecoration(new SpacingItemDecoration(this.spanCount));
        }
    }

    public final void bind(List<FolderItem> pgAlbum) {

        this.titleView.setText(this.itemView.getContext().getString(R.string.places_title));

        // The list scrolls sideways and in normal order, since reverseLayout is false.
        this.albumList.setLayoutManager(
                new LinearLayoutManager(this.itemView.getContext(),
                        LinearLayoutManager.HORIZONTAL,
                        false));

        this.albumList.setAdapter(this.adapter);
        this.albumList.addOnItemTouchListener(new ScrollInterceptListener());

        // The strip shows only what is submitted here; the holder keeps no copy of the list.
        this.adapter.submitList(pgAlbum);

        this.viewAllButton.setOnClickListener(view -> openAlbum(PlaceHeaderHolder.this, view));
    }

    /**
     * The holder is passed in explicitly; the clicked view is not used to build the intent.
     */
    private static final void openAlbum(PlaceHeaderHolder holder, View view) {
        Context context = holder.itemView.getContext();

        FolderActivity.Companion companion = FolderActivity.companion;
        Context itemContext = holder.itemView.getContext();

        // The intent asks the folder screen for the "AI_FACE/Places" album key.
        context.startActivity(companion.createIntent(itemContext, "AI_FACE/Places"));
    }

}
