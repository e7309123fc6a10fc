/*
 * Holds the imgData argument delivered to the filters destination, extracted from a Bundle by
 * fromBundle. That method is the only way to create an instance; it sets the Bundle's class
 * loader, requires the "imgData" key, rejects a null value and stores the result in a one-entry
 * map that getImgData reads. The equality and hash methods use only imgData, so instances built
 * from Bundles with equal values compare equal.
 */
package app.navargs;

import android.os.Bundle;
import android.os.Parcelable;

import com.talrevex.photoeditor.editordata.editorparcelData.PECommonParcelData;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class FiltersFragmentArgs implements NavArgs {
  /**
   * Raw map with one key, "imgData"; the cast in getImgData relies on fromBundle having put a
   * PECommonParcelData there.
   */
  private final HashMap values = new HashMap();

  private FiltersFragmentArgs() {
  }

@SuppressWarnings("unchecked")
public static FiltersFragmentArgs fromBundle(Bundle bundle) {
    FiltersFragmentArgs __result = new FiltersFragmentArgs();
    bundle.setClassLoader(FiltersFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("imgData")) {
      if (Parcelable.class.isAssignableFrom(PECommonParcelData.class) || Serializable.class.isAssignableFrom(PECommonParcelData.class)) {
        PECommonParcelData imgData = (PECommonParcelData) bundle.get("imgData");
        if (imgData == null) {
          throw new IllegalArgumentException("Argument \"imgData\" is marked as non-null but was passed a null value.");
        }
        __result.values.put("imgData", imgData);
      } else {
        throw new UnsupportedOperationException(PECommonParcelData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Thrown for a Bundle without the key, an empty Bundle included.
      throw new IllegalArgumentException("Required argument \"imgData\" is missing and does not have an android:defaultValue");
    }
    return __result;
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
    FiltersFragmentArgs that = (FiltersFragmentArgs) object;
    if (values.containsKey("imgData") != that.values.containsKey("imgData")) {
      return false;
    }
    if (getImgData() != null ? !getImgData().equals(that.getImgData()) : that.getImgData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For an imgData hash of 0 the result is 31 * 1 + 0 = 31.
    result = 31 * result + (getImgData() != null ? getImgData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PEFiltersFragmentArgs{"
        + "imgData=" + getImgData()
        + "}";
  }

@SuppressWarnings("unchecked")
public PECommonParcelData getImgData() {
    return (PECommonParcelData) values.get("imgData");
  }
}
