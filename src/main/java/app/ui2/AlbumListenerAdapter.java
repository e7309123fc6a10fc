package app.ui2;

import app.album.AlbumItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * No-op implementation so a listener overrides only what it needs. The list callbacks still reject
 * null lists.
 */
public class AlbumListenerAdapter implements AlbumListener {
    @Override
    public void onEvent(Object event) {
    }

    @Override
    public void onAlbumsLoaded(List<AlbumItem> albumItems) {
        Intrinsics.checkNotNullParameter(albumItems, "albumItems");
    }

    @Override
    public void onAlbumsUpdated(List<AlbumItem> albumItems) {
        Intrinsics.checkNotNullParameter(albumItems, "albumItems");
    }

    @Override
    public void onAlbumsCleared() {
    }
}
