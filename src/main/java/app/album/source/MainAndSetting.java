/*
 * Pairs a required list of main-and-pin rows with a settings row that may be null. Equality,
 * hashing and the text form all use both parts.
 */
package app.album.source;

import kotlin.jvm.internal.Intrinsics;
import app.data.room.RoomMainAndPin;
import app.data.room.RoomSettings;

import java.util.List;

public final class MainAndSetting {
    private final List<RoomMainAndPin> mainAndPinDaos;
    private final RoomSettings roomSetting;

    public MainAndSetting(List<RoomMainAndPin> mainAndPinDaos, RoomSettings roomSetting) {
        // Only the list is null-checked, so code reading roomSetting must allow for null.
        Intrinsics.checkNotNullParameter(mainAndPinDaos, "mainAndPinDaos");
        this.mainAndPinDaos = mainAndPinDaos;
        this.roomSetting = roomSetting;
    }    
    
    public final List<RoomMainAndPin> getMainAndPinDaos() {
        return mainAndPinDaos;
    }    public final RoomSettings getRoomSetting() {
        return roomSetting;
    }    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainAndSetting)) {
            return false;
        }
        MainAndSetting that = (MainAndSetting) obj;
        
        // areEqual treats two null settings rows as equal, so a null roomSetting never throws
        // here.
        return Intrinsics.areEqual(this.mainAndPinDaos, that.mainAndPinDaos) &&
               Intrinsics.areEqual(this.roomSetting, that.roomSetting);
    }

    @Override
    public int hashCode() {
        // The list hash is multiplied by 31 and the settings hash is added, with a null settings
        // row counting as 0. For example, 3 and 4 give 97.
        int result = mainAndPinDaos.hashCode();
        result = result * 31;
        result = result + (roomSetting == null ? 0 : roomSetting.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "MainAndSetting(" +
               "mainAndPinDaos=" + this.mainAndPinDaos + ", " +
               "roomSetting=" + this.roomSetting +
               ")";
    }
}
