/*
 * Bundles a media entry's id, name, path, bounding rectangle and location point as read-only
 * fields; it defines no equals or hashCode, so two instances compare by identity.
 */
package app.data.room;

import android.graphics.Point;
import android.graphics.Rect;

import kotlin.jvm.internal.Intrinsics;

public final class MediaInfo {
    private final Rect bounds;
    private final long id;
    private final Point location;
    private final String name;
    private final String path;

    /**
     * Name and path must be non-null, while bounds and location may be null; the Rect and Point
     * are stored as passed, not copied, so later changes to them show through the getters.
     */
    public MediaInfo(long id, String name, String path, Rect bounds, Point location) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(path, "path");
        this.id = id;
        this.name = name;
        this.path = path;
        this.bounds = bounds;
        this.location = location;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPath() {
        return this.path;
    }

    public final Rect getBounds() {
        return this.bounds;
    }

    public final Point getLocation() {
        return this.location;
    }
}
