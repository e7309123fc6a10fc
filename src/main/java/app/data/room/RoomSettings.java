/*
 * Holds one settings record: an id, whether hidden items are shown, a sort order string, a default
 * folder and optional purchase data. All fields are final, and equality and hashing cover all
 * five, comparing purchase data through its own equals.
 */
package app.data.room;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.talrevex.gallery.billiap.DataWrappers;

public final class RoomSettings {
    private final String defaultFolder;
    private final long id;
    private final DataWrappers.PurchaseInfo purchaseInfo;
    private final boolean showHidden;
    private final String sortOrder;

    /**
     * sortOrder and defaultFolder must be non-null, while purchaseInfo may be null.
     */
    public RoomSettings(long id, boolean showHidden, String sortOrder, String defaultFolder, DataWrappers.PurchaseInfo purchaseInfo) {
        Intrinsics.checkNotNullParameter(sortOrder, "sortOrder");
        Intrinsics.checkNotNullParameter(defaultFolder, "defaultFolder");
        this.id = id;
        this.showHidden = showHidden;
        this.sortOrder = sortOrder;
        this.defaultFolder = defaultFolder;
        this.purchaseInfo = purchaseInfo;
    }

    /**
     * Default-argument constructor: bit 8 of mask substitutes the fixed camera folder path for
     * defaultFolder and bit 16 substitutes null for purchaseInfo, while id, showHidden and
     * sortOrder are always taken as passed; for example, mask 24 applies both defaults.
     */
    public RoomSettings(long id, boolean showHidden, String sortOrder, String defaultFolder, DataWrappers.PurchaseInfo purchaseInfo, int mask, DefaultConstructorMarker marker) {
        this(id, showHidden, sortOrder, (mask & 8) != 0 ? "/storage/emulated/0/DCIM/Camera" : defaultFolder, (mask & 16) != 0 ? null : purchaseInfo);
    }

    public final String getDefaultFolder() {
        return defaultFolder;
    }

    public final long getId() {
        return id;
    }

    public final DataWrappers.PurchaseInfo getPurchaseInfo() {
        return purchaseInfo;
    }

    public final boolean isShowHidden() {
        return showHidden;
    }

    public final String getSortOrder() {
        return sortOrder;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RoomSettings)) {
            return false;
        }
        RoomSettings other = (RoomSettings) o;
        if (id != other.id) {
            return false;
        }
        if (showHidden != other.showHidden) {
            return false;
        }
        if (!Intrinsics.areEqual(sortOrder, other.sortOrder)) {
            return false;
        }
        if (!Intrinsics.areEqual(defaultFolder, other.defaultFolder)) {
            return false;
        }
        if (!Intrinsics.areEqual(purchaseInfo, other.purchaseInfo)) {
            return false;
        }
        return true;
    }

    /**
     * Chains the fields by multiply-by-31 in the order id, showHidden, sortOrder, defaultFolder,
     * purchaseInfo, matching the order used in equals.
     */
    public int hashCode() {
        int code = Long.hashCode(id);

        // The flag contributes 1 for true and 0 for false.
        int showHiddenNum = showHidden ? 1 : 0;
        if (showHiddenNum != 0) showHiddenNum = 1;
        code = ((code * 31) + showHiddenNum);

        code = (code * 31 + sortOrder.hashCode());
        code = (code * 31 + defaultFolder.hashCode());

        // A null purchaseInfo contributes 0, so settings without purchase data still hash without
        // error.
        int purchaseCode = 0;
        if (purchaseInfo != null) {
            purchaseCode = purchaseInfo.hashCode();
        }
        return code * 31 + purchaseCode;
    }

    public String toString() {
        return "PGRoomSetting(id=" + id + ", showHidden=" + showHidden + ", sortOrder=" + sortOrder + ", defaultFolder=" + defaultFolder + ", purchaseInfo=" + purchaseInfo + ')';
    }
}
