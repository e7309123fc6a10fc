/*
 * Immutable pairing of a sticker drawable with an id, compared and hashed on both.
 */
package app.model;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class StickerData {
    @NotNull
    private final Drawable stickerBitmapImg;

    @NotNull
    private final String id;

    /**
     * The null message for the drawable names it stickerBitmapImg, the field name.
     */
    public StickerData(@NotNull Drawable drawable, @NotNull String id) {
        Intrinsics.checkNotNullParameter(drawable, "stickerBitmapImg");
        Intrinsics.checkNotNullParameter(id, "id");
        this.stickerBitmapImg = drawable;
        this.id = id;
    }

    // Bit 1 of mask replaces the id with a random one.
    public StickerData(Drawable drawable, String id, int mask, DefaultConstructorMarker marker) {
        // Bit 1 (value 2) picks a random UUID id; bit 0 is not read, so mask 1 keeps the given id.
        this(drawable, (mask & 2) != 0 ? UUID.randomUUID().toString() : id);
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final Drawable getStickerBitmapImg() {
        return this.stickerBitmapImg;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StickerData)) {
            return false;
        }
        StickerData stickerData = (StickerData) obj;
        // Drawables are compared with their own equals, so image equality depends on the Drawable
        // class in use; a fresh random id alone already makes two items unequal.
        return Intrinsics.areEqual(this.stickerBitmapImg, stickerData.stickerBitmapImg) && Intrinsics.areEqual(this.id, stickerData.id);
    }

    @Override
    public int hashCode() {
        // The drawable hash comes first, then the id, with multiplier 31.
        return (this.stickerBitmapImg.hashCode() * 31) + this.id.hashCode();
    }

    @NotNull
    public String toString() {
        return "PEStickerData(stickerBitmapImg=" + this.stickerBitmapImg + ", id=" + this.id + ')';
    }


}
