/*
 * Immutable item for a collage editing list that pairs an id with a transform type, an icon
 * drawable and a display name. Both constructors end in the four-argument one, which rejects
 * nulls. The masked form can swap in a fresh random UUID for the id before delegating. Equality
 * compares all four fields, so items that differ only by a generated id are never equal.
 */
package app.model;

import android.graphics.drawable.Drawable;

import app.adapters.TransformType;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class CollageEditItemData {

    @NotNull
    private final String id;
    @NotNull
    private final TransformType iconType;
    @NotNull
    private final Drawable icon;
    @NotNull
    private final String iconName;

    /**
     * Every argument is checked before any field is set, so a null leaves no half-built object;
     * the check throws rather than storing the null.
     */
    public CollageEditItemData(@NotNull String id, @NotNull TransformType iconType, @NotNull Drawable icon, @NotNull String iconName) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(iconType, "iconType");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(iconName, "iconName");
        this.id = id;
        this.iconType = iconType;
        this.icon = icon;
        this.iconName = iconName;
    }

    // Bit 0 of mask replaces the id with a random one.
    public CollageEditItemData(String id, TransformType iconType, Drawable icon, String iconName, int mask, DefaultConstructorMarker marker) {
        // The marker argument is not read. With mask 1 the passed id is ignored and replaced, with
        // mask 0 it is kept, and bits above bit 0 change nothing.
        this(((mask & 1) != 0 ? UUID.randomUUID().toString() : id), iconType, icon, iconName);
    }

    @NotNull
    public final Drawable getIcon() {
        return this.icon;
    }

    @NotNull
    public final String getIconName() {
        return this.iconName;
    }

    @NotNull
    public final TransformType getIconType() {
        return this.iconType;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CollageEditItemData)) {
            return false;
        }

        CollageEditItemData data = (CollageEditItemData) other;
        if (!Intrinsics.areEqual(this.id, data.id)) {
            return false;
        }
        if (this.iconType != data.iconType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, data.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconName, data.iconName)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31, covering the same fields
        // equals compares; int overflow just wraps.
        return (((((this.id.hashCode() * 31) + this.iconType.hashCode()) * 31) + this.icon.hashCode()) * 31) + this.iconName.hashCode();
    }

    @NotNull
    public String toString() {
        return "PECollageEditItemData(id=" + this.id + ", iconType=" + this.iconType + ", icon=" + this.icon + ", iconName=" + this.iconName + ')';
    }
}
