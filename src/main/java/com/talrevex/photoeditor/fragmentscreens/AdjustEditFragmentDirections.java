/*
 * Builds the navigation request that leaves the adjust screen for the main edit screen, carrying
 * the image data as its one argument. The static factory is the only way to get one, because the
 * action's constructor is private. The action keeps the data in a private map. The navigation
 * library asks it for a destination id and for a Bundle built from that map. Equality and hashing
 * cover both the data and the id, so two requests for the same image compare equal.
 */
package com.talrevex.photoeditor.fragmentscreens;

import android.os.Bundle;
import android.os.Parcelable;

import com.talrevex.photoeditor.editordata.editorparcelData.PECommonParcelData;

import java.io.Serializable;
import java.util.HashMap;

import app.launch.IdRes;
import androidx.navigation.NavDirections;

public class AdjustEditFragmentDirections {

  public static AdjustEditToMainEditScreenAction toMainEditScreenAction(
      PECommonParcelData imgData) {
    return new AdjustEditToMainEditScreenAction(imgData);
  }

  public static class AdjustEditToMainEditScreenAction implements NavDirections {
    /**
     * Holds only the "imgData" entry, which the constructor writes once. No other code in this
     * class adds or removes keys, so every lookup below finds it.
     */
    private final HashMap arguments = new HashMap();

    private AdjustEditToMainEditScreenAction(PECommonParcelData imgData) {
      if (imgData == null) {
        throw new IllegalArgumentException("Argument \"imgData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("imgData", imgData);
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("imgData")) {
        PECommonParcelData imgData = (PECommonParcelData) this.arguments.get("imgData");
        // The type check reads the declared class, not the stored object, so the same branch is
        // taken on every call. The null test cannot pass here, because the constructor rejects
        // null.
        if (Parcelable.class.isAssignableFrom(PECommonParcelData.class) || imgData == null) {
          __outBundle.putParcelable("imgData", (Parcelable) Parcelable.class.cast(imgData));
        } else if (Serializable.class.isAssignableFrom(PECommonParcelData.class)) {
          __outBundle.putSerializable("imgData", (Serializable) Serializable.class.cast(imgData));
        } else {
          throw new UnsupportedOperationException(PECommonParcelData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return IdRes.actionAdjustEditFragmentToMainEditScreenFragment;
    }

    public PECommonParcelData getImgData() {
      return (PECommonParcelData) arguments.get("imgData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      AdjustEditToMainEditScreenAction that = (AdjustEditToMainEditScreenAction) object;
      if (arguments.containsKey("imgData") != that.arguments.containsKey("imgData")) {
        return false;
      }
      if (getImgData() != null ? !getImgData().equals(that.getImgData()) : that.getImgData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With data hashing to 2 and an action id of 5 this gives (31*1+2)*31+5 = 1028.
      result = 31 * result + (getImgData() != null ? getImgData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "AdjustEditFragmentToMainEditScreenFragment(actionId=" + getActionId() + "){"
          + "imgData=" + getImgData()
          + "}";
    }
  }
}
