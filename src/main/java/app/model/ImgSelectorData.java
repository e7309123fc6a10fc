/*
 * Immutable pairing of an id with an image path string for image selection items; both are
 * non-null and both decide equality.
 */
package app.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class ImgSelectorData {
    @NotNull
    private final String id;
    @NotNull
    private final String imagePath;

    /**
     * The path is stored as given; nothing here checks that it is non-empty or points to an
     * existing file.
     */
    public ImgSelectorData(@NotNull String id, @NotNull String imagePath) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        this.id = id;
        this.imagePath = imagePath;
    }

    // Bit 0 of mask replaces the id with a random one.
    public ImgSelectorData(String id, String imagePath, int mask, DefaultConstructorMarker marker) {
        // With mask 1 every call produces a new id, so two items built for the same path this way
        // are never equal.
        this((mask & 1) != 0 ? UUID.randomUUID().toString() : id, imagePath);
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getImagePath() {
        return this.imagePath;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImgSelectorData)) {
            return false;
        }
        ImgSelectorData imgSelectorData = (ImgSelectorData) other;
        return Intrinsics.areEqual(this.id, imgSelectorData.id) && Intrinsics.areEqual(this.imagePath, imgSelectorData.imagePath);
    }

    @Override
    public int hashCode() {
        // Example: the hash is 31 times the id hash plus the path hash, wrapping on int overflow.
        return (this.id.hashCode() * 31) + this.imagePath.hashCode();
    }

    @NotNull
    public String toString() {
        return "PEImgSelectorData(id=" + this.id + ", imagePath=" + this.imagePath + ')';
    }
}
