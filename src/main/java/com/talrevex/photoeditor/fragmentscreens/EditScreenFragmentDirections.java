/*
 * Builds the four navigation requests that leave the edit screen for the crop, rotation, filters
 * and adjust screens, each carrying an image data argument. Callers must go through the four
 * static factories, because every action constructor is private. Each action keeps the data in its
 * own private map, turns it into a Bundle when the navigation library asks, and reports a fixed
 * destination id. The four action classes differ only in that id, their class and the label their
 * toString prints. A change to how the argument is packed has to be made in all four.
 */
package com.talrevex.photoeditor.fragmentscreens;

import android.os.Bundle;
import android.os.Parcelable;

import com.talrevex.photoeditor.editordata.editorparcelData.PECommonParcelData;

import java.io.Serializable;
import java.util.HashMap;

import app.launch.IdRes;
import androidx.navigation.NavDirections;

public class EditScreenFragmentDirections {

  /**
   * Throws IllegalArgumentException when imgData is null, since the constructor checks it before
   * storing.
   */
  public static EditScreenToCropAction toCropAction(PECommonParcelData imgData) {
    return new EditScreenToCropAction(imgData);
  }

  public static EditScreenToRotationAction toRotationAction(PECommonParcelData imgData) {
    return new EditScreenToRotationAction(imgData);
  }

  public static EditScreenToFiltersAction toFiltersAction(PECommonParcelData imgData) {
    return new EditScreenToFiltersAction(imgData);
  }

  public static EditScreenToAdjustEditAction toAdjustEditAction(PECommonParcelData imgData) {
    return new EditScreenToAdjustEditAction(imgData);
  }

  /**
   * Request for the crop screen; instances are built only by toCropAction.
   */
  public static class EditScreenToCropAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejecting null here is what keeps getImgData and getArguments from ever seeing a null value
     * later.
     */
    private EditScreenToCropAction(PECommonParcelData imgData) {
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
        // Parcelable is tested first, so a data class implementing both interfaces would travel as
        // a Parcelable. If it implemented neither, every call would throw
        // UnsupportedOperationException, because the check reads the class rather than the
        // instance.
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
      return IdRes.actionEditScreenFragmentToCropFragment;
    }

    /**
     * Returns the very object the constructor stored, so changes made through it show in Bundles
     * and equality checks made afterwards.
     */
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
      EditScreenToCropAction that = (EditScreenToCropAction) object;
      // Every constructor stores the key, so for two instances of this class this test never
      // returns false; the data and id checks below decide the result.
      if (arguments.containsKey("imgData") != that.arguments.containsKey("imgData")) {
        return false;
      }
      if (getImgData() != null ? !getImgData().equals(that.getImgData()) : that.getImgData() != null) {
        return false;
      }
      // The id is fixed per class and the class match is checked above, so this never fails
      // either; equality comes down to equal image data.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Matches equals by hashing the data and then the action id, folded with the factor 31, so
      // equal actions give equal hashes.
      result = 31 * result + (getImgData() != null ? getImgData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "EditScreenFragmentToCropFragment(actionId=" + getActionId() + "){"
          + "imgData=" + getImgData()
          + "}";
    }
  }

  /**
   * Request for the rotation screen, built only by toRotationAction; its argument handling is the
   * same as the crop action's.
   */
  public static class EditScreenToRotationAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private EditScreenToRotationAction(PECommonParcelData imgData) {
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
        // Same branch choice as in the crop action: it is fixed by the declared class, and the
        // null test cannot be reached after the constructor check.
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
      // This id tells the navigation library which destination to open. Apart from the class
      // itself and its toString label, it is the only difference from the other three actions.
      return IdRes.actionEditScreenFragmentToRotationFragment;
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
      EditScreenToRotationAction that = (EditScreenToRotationAction) object;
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
      result = 31 * result + (getImgData() != null ? getImgData().hashCode() : 0);
      // Example: a data hash of 0 gives (31+0)*31+id, that is 961 plus the id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "EditScreenFragmentToRotationFragment(actionId=" + getActionId() + "){"
          + "imgData=" + getImgData()
          + "}";
    }
  }

  /**
   * Request for the filters screen, built only by toFiltersAction.
   */
  public static class EditScreenToFiltersAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private EditScreenToFiltersAction(PECommonParcelData imgData) {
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
        // Packs the stored data under the key "imgData", the same key the other actions use.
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
      return IdRes.actionEditScreenFragmentToFiltersFragment;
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
      // The getClass comparison above makes sure the object is this exact class, so this cast
      // cannot throw.
      EditScreenToFiltersAction that = (EditScreenToFiltersAction) object;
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
      result = 31 * result + (getImgData() != null ? getImgData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "EditScreenFragmentToFiltersFragment(actionId=" + getActionId() + "){"
          + "imgData=" + getImgData()
          + "}";
    }
  }

  /**
   * Request for the adjust screen, built only by toAdjustEditAction. The way back to the main edit
   * screen is the action in AdjustEditFragmentDirections.
   */
  public static class EditScreenToAdjustEditAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private EditScreenToAdjustEditAction(PECommonParcelData imgData) {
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
      // Destination id read from the shared id holder; changing it changes where this action
      // leads.
      return IdRes.actionEditScreenFragmentToAdjustEditFragment;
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
      EditScreenToAdjustEditAction that = (EditScreenToAdjustEditAction) object;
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
      result = 31 * result + (getImgData() != null ? getImgData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Output has the form EditScreenFragmentToAdjustEditFragment(actionId=<id>){imgData=<data>},
      // with the data printed by its own toString.
      return "EditScreenFragmentToAdjustEditFragment(actionId=" + getActionId() + "){"
          + "imgData=" + getImgData()
          + "}";
    }
  }
}
