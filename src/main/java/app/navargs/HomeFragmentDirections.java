/*
 * Creates the navigation moves out of the home screen. Each static factory hands its argument to
 * an action class with a private constructor that rejects null, keeps the value in a one-entry map
 * and implements NavDirections: getActionId returns a fixed IdRes id, and getArguments puts the
 * value into a new Bundle with putParcelable or putSerializable according to the declared type.
 * Three actions carry a PECommonParcelData under "imgData", the key the FragmentArgs fromBundle
 * methods read; the collage action carries a PECollageSelectorData under "data". Equality and
 * hashing cover both the argument and the action id.
 */
package app.navargs;

import android.os.Bundle;
import android.os.Parcelable;

import com.talrevex.photoeditor.editordata.editorparcelData.PECollageSelectorData;
import com.talrevex.photoeditor.editordata.editorparcelData.PECommonParcelData;

import java.io.Serializable;
import java.util.HashMap;

import app.launch.IdRes;

import androidx.navigation.NavDirections;

public class HomeFragmentDirections {
/**
 * Only way to build a ToMainEditScreenAction, whose constructor is private; a null imgData throws
 * IllegalArgumentException at this call, before any navigation happens.
 */
@SuppressWarnings("unchecked")
public static ToMainEditScreenAction toMainEditScreenAction(PECommonParcelData imgData) {
    return new ToMainEditScreenAction(imgData);
  }

/**
 * Same contract as toMainEditScreenAction; the action it returns reports IdRes.actionHomeToCrop.
 */
@SuppressWarnings("unchecked")
public static ToCropAction toCropAction(PECommonParcelData imgData) {
    return new ToCropAction(imgData);
  }

/**
 * Unlike the other three factories, this one takes collage data, which the action stores under
 * "data" rather than "imgData".
 */
@SuppressWarnings("unchecked")
public static ToCollageSelectorAction toCollageSelectorAction(PECollageSelectorData data) {
    return new ToCollageSelectorAction(data);
  }

/**
 * A null imgData is refused by the ToFiltersAction constructor.
 */
@SuppressWarnings("unchecked")
  public static ToFiltersAction toFiltersAction(PECommonParcelData imgData) {
    return new ToFiltersAction(imgData);
  }

  /**
   * Carries imgData for the move whose id getActionId() returns; getArguments() packs it into a new Bundle on each
   * call.
   */
  public static class ToMainEditScreenAction implements NavDirections {
  /**
   * One-entry map keyed "imgData", filled only by the constructor, so repeated getArguments calls
   * produce Bundles holding the same value.
   */
  private final HashMap values = new HashMap();

  private ToMainEditScreenAction(PECommonParcelData imgData) {
    // Rejecting null here means values always holds a non-null imgData, so getArguments() always writes the
    // key.
    if (imgData == null) {
      throw new IllegalArgumentException("Argument \"imgData\" is marked as non-null but was passed a null value.");
    }
    this.values.put("imgData", imgData);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (values.containsKey("imgData")) {
      PECommonParcelData imgData = (PECommonParcelData) values.get("imgData");
      // The arm is chosen by the declared type, not by the runtime object, so every call on every
      // instance takes the same branch.
      if (Parcelable.class.isAssignableFrom(PECommonParcelData.class) || imgData == null) {
        __result.putParcelable("imgData", (Parcelable) Parcelable.class.cast(imgData));
      } else if (Serializable.class.isAssignableFrom(PECommonParcelData.class)) {
        __result.putSerializable("imgData", (Serializable) Serializable.class.cast(imgData));
      } else {
        throw new UnsupportedOperationException(PECommonParcelData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    // The navigation library looks the move up by this id; equals and hashCode also fold it in.
    return IdRes.actionHomeToMainEditScreen;
  }

@SuppressWarnings("unchecked")
  public PECommonParcelData getImgData() {
    // Returns the object stored by the constructor, which is never null for a constructed action.
    return (PECommonParcelData) values.get("imgData");
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ToMainEditScreenAction that = (ToMainEditScreenAction) object;
    // Key presence is compared before values, so a map missing the key never equals one that holds
    // it, even though both would yield null from getImgData.
    if (values.containsKey("imgData") != that.values.containsKey("imgData")) {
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
    // If imgData hashes to 5, this yields 31 * (31 + 5) + getActionId() = 1116 + getActionId(); int overflow wraps.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // The id is printed as a number, so in logs actions are told apart by that number and by
    // imgData's own toString.
    return "HomeFragmentToMainEditScreenFragment(actionId=" + getActionId() + "){"
        + "imgData=" + getImgData()
        + "}";
  }
  }

  /**
   * Same layout as ToMainEditScreenAction; only the id returned by getActionId() differs.
   */
  public static class ToCropAction implements NavDirections {
  private final HashMap values = new HashMap();

  /**
   * Same null check as the edit-screen action; passing null to toCropAction ends here.
   */
  private ToCropAction(PECommonParcelData imgData) {
    if (imgData == null) {
      throw new IllegalArgumentException("Argument \"imgData\" is marked as non-null but was passed a null value.");
    }
    this.values.put("imgData", imgData);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // Always true for an instance built by the constructor, so the returned Bundle always has the
    // "imgData" entry that the FragmentArgs fromBundle methods require.
    if (values.containsKey("imgData")) {
      PECommonParcelData imgData = (PECommonParcelData) values.get("imgData");
      if (Parcelable.class.isAssignableFrom(PECommonParcelData.class) || imgData == null) {
        __result.putParcelable("imgData", (Parcelable) Parcelable.class.cast(imgData));
      } else if (Serializable.class.isAssignableFrom(PECommonParcelData.class)) {
        __result.putSerializable("imgData", (Serializable) Serializable.class.cast(imgData));
      } else {
        throw new UnsupportedOperationException(PECommonParcelData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    // Equality also checks this id, but since it is a constant per class and getClass already
    // matched, two ToCropAction instances differ only by imgData.
    return IdRes.actionHomeToCrop;
  }

@SuppressWarnings("unchecked")
  public PECommonParcelData getImgData() {
    return (PECommonParcelData) values.get("imgData");
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ToCropAction that = (ToCropAction) object;
    if (values.containsKey("imgData") != that.values.containsKey("imgData")) {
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
    // The id is mixed in last; with a zero data hash the result is 31 * 31 + getActionId() = 961 + getActionId().
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "HomeFragmentToCropFragment(actionId=" + getActionId() + "){"
        + "imgData=" + getImgData()
        + "}";
  }
  }

  /**
   * Carries a PECollageSelectorData under the key "data" instead of "imgData", so whatever reads
   * these arguments has to look up "data".
   */
  public static class ToCollageSelectorAction implements NavDirections {
    private final HashMap values = new HashMap();

    private ToCollageSelectorAction(PECollageSelectorData data) {
      // A null data throws here, inside toCollageSelectorAction, so getArguments always writes a
      // value.
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      // The key "data" is shared by the constructor, getArguments(), getData() and equals; renaming one
      // breaks the others.
      this.values.put("data", data);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (values.containsKey("data")) {
        PECollageSelectorData data = (PECollageSelectorData) values.get("data");
        // Parcelable wins over Serializable; a type with neither throws
        // UnsupportedOperationException when getArguments() runs, not at construction.
        if (Parcelable.class.isAssignableFrom(PECollageSelectorData.class) || data == null) {
          __result.putParcelable("data", (Parcelable) Parcelable.class.cast(data));
        } else if (Serializable.class.isAssignableFrom(PECollageSelectorData.class)) {
          __result.putSerializable("data", (Serializable) Serializable.class.cast(data));
        } else {
          throw new UnsupportedOperationException(PECollageSelectorData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This id and the "data" key are the two things that set this action apart from the imgData
      // actions.
      return IdRes.actionHomeToCollageSelector;
    }

    @SuppressWarnings("unchecked")
    public PECollageSelectorData getData() {
      // The constructor stores only a PECollageSelectorData under "data", so this cast cannot fail
      // for a constructed instance.
      return (PECollageSelectorData) values.get("data");
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToCollageSelectorAction that = (ToCollageSelectorAction) object;
      if (values.containsKey("data") != that.values.containsKey("data")) {
        return false;
      }
      if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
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
      result = 31 * result + (getData() != null ? getData().hashCode() : 0);
      // With data hashing to 2, this gives 31 * 33 + getActionId() = 1023 + getActionId().
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The argument is labelled "data" here, matching its key.
      return "HomeFragmentToCollageSelectorFragment(actionId=" + getActionId() + "){"
        + "data=" + getData()
        + "}";
    }
  }

/**
 * Carries imgData to the filters destination; equality also compares getActionId(), which is fixed for this
 * class.
 */
public static class ToFiltersAction implements NavDirections {
  private final HashMap values = new HashMap();

  /**
   * Same null rejection as the other actions, so toFiltersAction fails at once on null.
   */
  private ToFiltersAction(PECommonParcelData imgData) {
    if (imgData == null) {
      throw new IllegalArgumentException("Argument \"imgData\" is marked as non-null but was passed a null value.");
    }
    this.values.put("imgData", imgData);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (values.containsKey("imgData")) {
      PECommonParcelData imgData = (PECommonParcelData) values.get("imgData");
      // A new Bundle is built on every getArguments() call, so changes to it do not reach values.
      if (Parcelable.class.isAssignableFrom(PECommonParcelData.class) || imgData == null) {
        __result.putParcelable("imgData", (Parcelable) Parcelable.class.cast(imgData));
      } else if (Serializable.class.isAssignableFrom(PECommonParcelData.class)) {
        __result.putSerializable("imgData", (Serializable) Serializable.class.cast(imgData));
      } else {
        throw new UnsupportedOperationException(PECommonParcelData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    // A constant per class, so for the same imgData this action's hashCode differs from
    // ToCropAction's only through the id.
    return IdRes.actionHomeToFilters;
  }

@SuppressWarnings("unchecked")
  public PECommonParcelData getImgData() {
    return (PECommonParcelData) values.get("imgData");
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ToFiltersAction that = (ToFiltersAction) object;
    if (values.containsKey("imgData") != that.values.containsKey("imgData")) {
      return false;
    }
    if (getImgData() != null ? !getImgData().equals(that.getImgData()) : that.getImgData() != null) {
      // Delegates to PECommonParcelData.equals; if that type does not override it, two actions
      // match only when they hold the same object.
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
    // Same hash formula as the other actions; an imgData hash of 0 gives 961 + getActionId().
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // Prints the filters id and imgData in the same format as the other three actions.
    return "HomeFragmentToFiltersFragment(actionId=" + getActionId() + "){"
        + "imgData=" + getImgData()
        + "}";
  }
  }
}
