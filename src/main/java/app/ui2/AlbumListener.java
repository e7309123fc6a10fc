package app.ui2;

import app.album.AlbumItem;

import java.util.List;

/**
 * Callbacks for album list changes, plus a catch-all for other events.
 */
public interface AlbumListener {
    void onAlbumsCleared();

    void onAlbumsLoaded(List<AlbumItem> albumItems);

    void onAlbumsUpdated(List<AlbumItem> albumItems);

    void onEvent(Object event);
}
