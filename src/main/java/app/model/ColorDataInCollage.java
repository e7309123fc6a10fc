/*
 * Immutable pair of a color int and a list position, compared and hashed on both values.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

public final class ColorDataInCollage {
    private final int color;
    private final int position;

    public ColorDataInCollage(int color, int position) {
        this.color = color;
        this.position = position;
    }

    public final int getColor() {
        return this.color;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorDataInCollage)) {
            return false;
        }
        ColorDataInCollage colorDataInCollage = (ColorDataInCollage) obj;
        return this.color == colorDataInCollage.color && this.position == colorDataInCollage.position;
    }

    public int hashCode() {
        // Example: color 2 at position 5 hashes to 2*31+5 = 67. Pairs such as (0,31) and (1,0)
        // share a hash, but equals still tells them apart.
        return this.color * 31 + this.position;
    }

    @NotNull
    public String toString() {
        return "PEColorDataInCollageRecyclerView(color=" + this.color + ", position=" + this.position + ')';
    }
}
