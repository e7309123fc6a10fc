/*
 * Binds a "quick album" row that shows up to five thumbnails stacked on top of each other, a chip
 * with the album count, and a click callback. Every stack view is first hidden. Each view is shown
 * again only when its list position holds an item with a non-null path, and Glide then loads that
 * path into it. Clicks on the row go through CallbackWrapper to the supplied function.
 */
package app.album.holder2;

import app.ui.activityutils.PGViewKt;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.chip.Chip;

import app.album.AlbumItem;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class QuickAlbumHolder extends RecyclerView.ViewHolder {
    private ImageView stackView1;
    private List<ImageView> stackViews;
    private View itemView;
    private ImageView stackView2;
    private ImageView stackView3;
    private ImageView stackView4;
    private ImageView stackView5;
    private Chip countChip;

    public final void bindQuickAlbum(List<AlbumItem> quickAlbum, Function1<? super View, Unit> callBack) {
        AlbumItem albumItem;
        String result;
        String path;
        String path2;
        String path3;
        String path4;
        // Hiding every view first (8 is View.GONE) stops thumbnails from an earlier bind from
        // staying visible when the new list is shorter.
        for (View stackView : this.stackViews) {
            stackView.setVisibility(8);
        }
        // The chip shows the full list size, even when more than five items exist and only five
        // are drawn.
        this.countChip.setText(String.valueOf(quickAlbum.size()));
        // The last five albums fill the stack, the newest one on top
        AlbumItem orNull = CollectionsKt.getOrNull(quickAlbum, 4);
        // Index 4 goes to stackView1 and index 0 to stackView5 (0 is View.VISIBLE). For example, a
        // three-item list shows only stackView3, stackView4 and stackView5.
        if (orNull != null && (result = orNull.getPath()) != null) {
            this.stackView1.setVisibility(0);
            Glide.with(this.stackView1).load(result).into(this.stackView1);
        }
        albumItem = CollectionsKt.getOrNull(quickAlbum, 3);
        if (albumItem != null && (path = albumItem.getPath()) != null) {
            this.stackView2.setVisibility(0);
            // Every Glide request is started with stackView1, even when the image is loaded into a
            // different view.
            Glide.with(this.stackView1).load(path).into(this.stackView2);
        }
        AlbumItem orNull2 = CollectionsKt.getOrNull(quickAlbum, 2);
        if (orNull2 != null && (path2 = orNull2.getPath()) != null) {
            this.stackView3.setVisibility(0);
            Glide.with(this.stackView1).load(path2).into(this.stackView3);
        }
        AlbumItem orNull3 = CollectionsKt.getOrNull(quickAlbum, 1);
        if (orNull3 != null && (path3 = orNull3.getPath()) != null) {
            this.stackView4.setVisibility(0);
            Glide.with(this.stackView1).load(path3).into(this.stackView4);
        }
        AlbumItem orNull4 = CollectionsKt.getOrNull(quickAlbum, 0);
        if (orNull4 != null && (path4 = orNull4.getPath()) != null) {
            this.stackView5.setVisibility(0);
            Glide.with(this.stackView1).load(path4).into(this.stackView5);
        }
        // The default click interval
        PGViewKt.setOnSingleClickListener(this.itemView, 600L, new CallbackWrapper(callBack));
    }

    protected QuickAlbumHolder() {
        super(null);
    }
}
