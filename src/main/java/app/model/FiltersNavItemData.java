/*
 * Entry for a filter navigation list that holds an optional preview bitmap, the image filter it
 * applies and a unique id. The masked constructor can drop the bitmap and generate the id before
 * handing off to the checked constructor. equals and hashCode treat a null bitmap as an ordinary
 * value.
 */
package app.model;

import android.graphics.Bitmap;

import app.filter.ImageFilter;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class FiltersNavItemData {

    @Nullable
    private final Bitmap bitmap;
    @NotNull
    private final ImageFilter filter;
    @NotNull
    private final String uniqueId;

    /**
     * bitmap is not checked and may be null; filter and uniqueId throw on null.
     */
    public FiltersNavItemData(@Nullable Bitmap bitmap, @NotNull ImageFilter imageFilter, @NotNull String uniqueId) {
        Intrinsics.checkNotNullParameter(imageFilter, "filter");
        Intrinsics.checkNotNullParameter(uniqueId, "uniqueId");
        this.bitmap = bitmap;
        this.filter = imageFilter;
        this.uniqueId = uniqueId;
    }

    // Bit 0 of mask clears the bitmap, bit 2 replaces the id with a random one.
    public FiltersNavItemData(Bitmap bitmap, ImageFilter imageFilter, String uniqueId, int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 sets both bits, giving a null bitmap and a random id, while mask 4 keeps
        // the bitmap. Bit 1 is not read.
        this((mask & 1) != 0 ? null : bitmap, imageFilter, ((mask & 4) != 0 ? UUID.randomUUID().toString() : uniqueId));
    }

    @Nullable
    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    @NotNull
    public final ImageFilter getFilter() {
        return this.filter;
    }

    @NotNull
    public final String getUniqueId() {
        return this.uniqueId;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FiltersNavItemData)) {
            return false;
        }
        FiltersNavItemData filtersNavItemData = (FiltersNavItemData) obj;
        return Intrinsics.areEqual(this.bitmap, filtersNavItemData.bitmap) && Intrinsics.areEqual(this.filter, filtersNavItemData.filter) && Intrinsics.areEqual(this.uniqueId, filtersNavItemData.uniqueId);
    }

    @Override
    public int hashCode() {
        Bitmap bitmap = this.bitmap;
        // A null bitmap contributes 0, so the hash stays defined when no preview exists.
        return ((((bitmap == null ? 0 : bitmap.hashCode()) * 31) + this.filter.hashCode()) * 31) + this.uniqueId.hashCode();
    }

    @NotNull
    public String toString() {
        return "PEFiltersNavItemData(bitmap=" + this.bitmap + ", filter=" + this.filter + ", uniqueId=" + this.uniqueId + ')';
    }

}
