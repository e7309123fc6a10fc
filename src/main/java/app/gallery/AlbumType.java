/*
 * Models which album a gallery view shows: four fixed kinds, each a single shared instance with a
 * constant name, and a path kind created per folder whose name is the folder path itself. Every
 * subclass hands its name up through the public marker constructor to the private one, and getName
 * reads it back.
 */
package app.gallery;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AlbumType {
    private final String name;

    public static final class AllAlbum extends AlbumType {
        public static final AllAlbum INSTANCE = new AllAlbum();

        private AllAlbum() {
            super("ALL", null);
        }
    }

    public static final class AllWithGroupAlbum extends AlbumType {
        public static final AllWithGroupAlbum INSTANCE = new AllWithGroupAlbum();

        private AllWithGroupAlbum() {
            super("AllWithGroup", null);
        }
    }

    public static final class MainAlbum extends AlbumType {
        public static final MainAlbum INSTANCE = new MainAlbum();

        private MainAlbum() {
            super("MAIN", null);
        }

    }

    public static final class OthersAlbum extends AlbumType {
        public static final OthersAlbum INSTANCE = new OthersAlbum();

        private OthersAlbum() {
            super("OTHERS", null);
        }
    }

    /**
     * Name and path always hold the same string; the null check runs only after the super call has
     * already stored the name.
     */
    public static final class PathAlbum extends AlbumType {

        private final String path;

        public PathAlbum(String path) {
            super(path, null);
            Intrinsics.checkNotNullParameter(path, "path");
            this.path = path;
        }

        public final String getPath() {
            return path;
        }
    }

    private AlbumType(String str) {
        this.name = str;
    }

    public AlbumType(String str, DefaultConstructorMarker defaultConstructorMarker) {
        this(str);
    }

    public final String getName() {
        return this.name;
    }
}
