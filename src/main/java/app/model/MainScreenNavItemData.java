/*
 * Immutable entry for the main screen navigation that holds an id, an icon type, an icon drawable
 * and its label. The masked constructor can substitute a random UUID for the id before delegating
 * to the checked one. equals and hashCode fold in all four fields in declaration order. Only the
 * icon and its name have getters here.
 */
package app.model;

import android.graphics.drawable.Drawable;

import mainscreen.MainScreenIconType;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class MainScreenNavItemData {

    @NotNull
    private final String id;
    @NotNull
    private final MainScreenIconType iconType;
    @NotNull
    private final Drawable icon;
    @NotNull
    private final String iconName;

    /**
     * Each of the four arguments is checked for null first, and each message uses the field name
     * instead of the parameter name.
     */
    public MainScreenNavItemData(@NotNull String id, @NotNull MainScreenIconType mainScreenIconType, @NotNull Drawable drawable, @NotNull String iconName) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(mainScreenIconType, "iconType");
        Intrinsics.checkNotNullParameter(drawable, "icon");
        Intrinsics.checkNotNullParameter(iconName, "iconName");
        this.id = id;
        this.iconType = mainScreenIconType;
        this.icon = drawable;
        this.iconName = iconName;
    }

    // Bit 0 of mask replaces the id with a random one.
    public MainScreenNavItemData(String id, MainScreenIconType mainScreenIconType, Drawable drawable, String iconName, int mask, DefaultConstructorMarker marker) {
        // Mask 1 discards the passed id, mask 0 keeps it, and bits above bit 0 have no effect.
        this((mask & 1) != 0 ? UUID.randomUUID().toString() : id, mainScreenIconType, drawable, iconName);
    }

    @NotNull
    public final Drawable getIcon() {
        return this.icon;
    }

    @NotNull
    public final String getIconName() {
        return this.iconName;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainScreenNavItemData)) {
            return false;
        }
        MainScreenNavItemData mainScreenNavItemData = (MainScreenNavItemData) obj;
        // iconType is compared with ==, so both sides must hold the same instance; the other
        // fields use null-safe equals.
        return Intrinsics.areEqual(this.id, mainScreenNavItemData.id) && this.iconType == mainScreenNavItemData.iconType && Intrinsics.areEqual(this.icon, mainScreenNavItemData.icon) && Intrinsics.areEqual(this.iconName, mainScreenNavItemData.iconName);
    }

    @Override
    public int hashCode() {
        return (((((this.id.hashCode() * 31) + this.iconType.hashCode()) * 31) + this.icon.hashCode()) * 31) + this.iconName.hashCode();
    }

    @NotNull
    public String toString() {
        return "PEMainScreenNavScreenItemData(id=" + this.id + ", iconType=" + this.iconType + ", icon=" + this.icon + ", iconName=" + this.iconName + ')';
    }
}
