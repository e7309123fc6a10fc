/*
 * Mutable record for a sticker's text settings: a fixed id plus text, an optional color, an
 * optional typeface name and optional positions of the chosen color and font in their lists.
 * Setters change everything except id, and equals and hashCode read every field, so an instance's
 * hash moves whenever a setter runs. An instance used as a key in a hash-based set or map must not
 * be mutated while stored, or lookups will miss it.
 */
package app.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class StickerDetail {
    @NotNull
    private final String id;

    /**
     * text is the only mutable field that refuses null, and its setter enforces that.
     */
    @NotNull
    private String text;

    /**
     * color and the other Integer fields are boxed so that null can be stored; a null counts as 0
     * in hashCode.
     */
    @Nullable
    private Integer color;

    @Nullable
    private String typefaceName;

    @Nullable
    private Integer colorPositionInRecyclerView;

    @Nullable
    private Integer fontPositionInRecyclerView;

    /**
     * Only id and text are null-checked; the four optional values may all be null.
     */
    public StickerDetail(@NotNull String id, @NotNull String text, @Nullable Integer color,
                         @Nullable String typefaceName, @Nullable Integer colorPositionInRecyclerView, @Nullable Integer fontPositionInRecyclerView) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(text, "text");
        this.id = id;
        this.text = text;
        this.color = color;
        this.typefaceName = typefaceName;
        this.colorPositionInRecyclerView = colorPositionInRecyclerView;
        this.fontPositionInRecyclerView = fontPositionInRecyclerView;
    }

    @Nullable
    public final Integer getColorPositionInRecyclerView() {
        return this.colorPositionInRecyclerView;
    }

    @Nullable
    public final Integer getFontPositionInRecyclerView() {
        return this.fontPositionInRecyclerView;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    public final void setColor(@Nullable Integer num) {
        this.color = num;
    }

    public final void setColorPositionInRecyclerView(@Nullable Integer num) {
        this.colorPositionInRecyclerView = num;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StickerDetail)) {
            return false;
        }
        StickerDetail stickerDetail = (StickerDetail) other;
        return Intrinsics.areEqual(this.id, stickerDetail.id) && Intrinsics.areEqual(this.text, stickerDetail.text) && Intrinsics.areEqual(this.color, stickerDetail.color) && Intrinsics.areEqual(this.typefaceName, stickerDetail.typefaceName) && Intrinsics.areEqual(this.colorPositionInRecyclerView, stickerDetail.colorPositionInRecyclerView) && Intrinsics.areEqual(this.fontPositionInRecyclerView, stickerDetail.fontPositionInRecyclerView);
    }

    public final void setFontPositionInRecyclerView(@Nullable Integer num) {
        this.fontPositionInRecyclerView = num;
    }

    public final void setText(@NotNull String str) {
        // The check message is the Kotlin placeholder for a setter parameter; a null text throws
        // instead of being stored.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.text = str;
    }

    public final void setTypefaceName(@Nullable String str) {
        this.typefaceName = str;
    }

    public int hashCode() {
        // Each nullable field adds 0 when null. A detail with only id and text set therefore
        // hashes as those two values folded through four more multiplications by 31.
        int hashCode = ((((this.id.hashCode() * 31) + this.text.hashCode()) * 31) + (this.color == null ? 0 : this.color.hashCode())) * 31;
        String str = this.typefaceName;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        Integer colorPosition = this.colorPositionInRecyclerView;
        int hashCode3 = (hashCode2 + (colorPosition == null ? 0 : colorPosition.hashCode())) * 31;
        Integer fontPosition = this.fontPositionInRecyclerView;
        return hashCode3 + (fontPosition != null ? fontPosition.hashCode() : 0);
    }

    @NotNull
    public String toString() {
        return "PEStickerDetail(id=" + this.id + ", text=" + this.text + ", color=" + this.color + ", typefaceName=" + this.typefaceName + ", colorPositionInRecyclerView=" + this.colorPositionInRecyclerView + ", fontPositionInRecyclerView=" + this.fontPositionInRecyclerView + ')';
    }
}
