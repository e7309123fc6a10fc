/*
 * Header row that shows a horizontal strip of people albums under a title, with a view-all link.
 * The constructor finds the views, creates an adapter tagged "people" and adds the spacing
 * decoration. bind sets the title, layout manager, adapter and touch listener. It then submits the
 * album list and makes the link open the folder screen for the people album.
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

public final class PeopleHeaderHolder extends RecyclerView.ViewHolder {

    private final PeopleAlbumAdapter adapter;
    private final RecyclerView albumList;
    private final MaterialTextView viewAllButton;
    private final MaterialTextView titleView;
    private final int spanCount;

    public PeopleHeaderHolder(View itemView) {
        super(itemView);

        this.albumList = itemView.findViewById(R.id.rvPeopleImage);
        this.viewAllButton = itemView.findViewById(R.id.txvViewAll);
        this.titleView = itemView.findViewById(R.id.txvTitle);
        this.adapter = (new PeopleAlbumAdapter("people"));
        // 14 is handed to SpacingItemDecoration as its only argument.
        this.spanCount = 14;

        // The decoration is added in the constructor, so it is attached once per holder rather
        // than on each bind.
        if (albumList != null) {
            this.albumList.addItemDecoration(new SpacingItemDecoration(this.spanCount));
        }
    }

    public final void bind(List<FolderItem> pgAlbum) {

        this.titleView.setText(this.itemView.getContext().getString(R.string.people_title));

        // The list scrolls sideways and in normal order, since reverseLayout is false.
        this.albumList.setLayoutManager(
                new LinearLayoutManager(this.itemView.getContext(),
                        LinearLayoutManager.HORIZONTAL,
                        false));

        this.albumList.setAdapter(this.adapter);
        this.albumList.addOnItemTouchListener(new ScrollInterceptListener());

        // Albums reach the strip only through this call; the holder keeps no copy of the list.
        this.adapter.submitList(pgAlbum);

        this.viewAllButton.setOnClickListener(view -> openAlbum(PeopleHeaderHolder.this, view));

    }

    /**
     * The holder is passed in explicitly; the clicked view plays no part in building the intent.
     */
    private static final void openAlbum(PeopleHeaderHolder holder, View view) {
        Context context = holder.itemView.getContext();

        FolderActivity.Companion companion = FolderActivity.companion;
        Context itemContext = holder.itemView.getContext();
        // The intent asks the folder screen for the "AI_FACE/People" album key.
        context.startActivity(companion.createIntent(itemContext, "AI_FACE/People"));
    }
}
