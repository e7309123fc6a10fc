/*
 * Holds one color-picker entry, an int value and a string id, with equality and hashing over both.
 */
package app.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class ColorPickerData {
    private int value;

    @NotNull
    private final String id;

    /**
     * value is a non-final field but has no setter here, so it keeps its constructor value.
     */
    public ColorPickerData(int value, @NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.value = value;
        this.id = id;
    }

    // Bit 1 of mask replaces the id with a random one.
    public ColorPickerData(int value, String id, int mask, DefaultConstructorMarker marker) {
        // Only bit 1 counts: mask 2 or 3 yields a random UUID id, while mask 1 keeps the given id
        // and never touches value.
        this(value, ((mask & 2) != 0 ? UUID.randomUUID().toString() : id));
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorPickerData)) {
            return false;
        }
        ColorPickerData colorPickerData = (ColorPickerData) obj;
        return this.value == colorPickerData.value && Intrinsics.areEqual(this.id, colorPickerData.id);
    }

    @Override
    public int hashCode() {
        // Example: value 1 with an id whose hash is h gives 31 + h; negative color ints simply
        // feed in as negative numbers.
        return (this.value * 31) + this.id.hashCode();
    }

    @NotNull
    public String toString() {
        return "PEColorPickerData(value=" + this.value + ", id=" + this.id + ')';
    }

}
