/*
 * Immutable entry that pairs a Typeface with its display name and an id, for lists of selectable
 * fonts. The masked constructor can replace the id with a random UUID before delegating to the
 * checked constructor. All three fields take part in equality and hashing.
 */
package app.model;

import android.graphics.Typeface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class FontItemData {
    @NotNull
    private final Typeface font;

    @NotNull
    private final String name;
    @NotNull
    private final String id;

    /**
     * The null message for the typeface names it font, matching the field rather than the
     * parameter name.
     */
    public FontItemData(@NotNull Typeface typeface, @NotNull String name, @NotNull String id) {
        Intrinsics.checkNotNullParameter(typeface, "font");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(id, "id");
        this.font = typeface;
        this.name = name;
        this.id = id;
    }

    // Bit 2 of mask replaces the id with a random one.
    public FontItemData(Typeface typeface, String name, String id, int mask, DefaultConstructorMarker marker) {
        // Only bit 2 (value 4) is read: mask 4 or 7 generates an id, while mask 3 keeps the given
        // one.
        this(typeface, name, (mask & 4) != 0 ? UUID.randomUUID().toString() : id);
    }

    @NotNull
    public final Typeface getFont() {
        return this.font;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FontItemData)) {
            return false;
        }
        FontItemData fontItemData = (FontItemData) o;
        return Intrinsics.areEqual(this.font, fontItemData.font) && Intrinsics.areEqual(this.name, fontItemData.name) && Intrinsics.areEqual(this.id, fontItemData.id);
    }

    @Override
    public int hashCode() {
        // font, name and id are combined in that order with multiplier 31, and int overflow wraps.
        return (((this.font.hashCode() * 31) + this.name.hashCode()) * 31) + this.id.hashCode();
    }

    @NotNull
    public String toString() {
        return "PEFontItemData(font=" + this.font + ", name=" + this.name + ", id=" + this.id + ')';
    }
}
