/*
 * Extracts the one required argument, imgData, from the Bundle that opens the rotation
 * destination. Instances come only from fromBundle, because the constructor is private; it throws
 * on a missing key, a null value or an argument type that is neither Parcelable nor Serializable,
 * and otherwise stores the value under "imgData". getImgData, equals, hashCode and toString all
 * read that single stored value.
 */
package app.navargs;

import android.os.Bundle;
import android.os.Parcelable;

import com.talrevex.photoeditor.editordata.editorparcelData.PECommonParcelData;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class RotationFragmentArgs implements NavArgs {
  private final HashMap values = new HashMap();

  private RotationFragmentArgs() {
  }

@SuppressWarnings("unchecked")
public static RotationFragmentArgs fromBundle(Bundle bundle) {
    RotationFragmentArgs __result = new RotationFragmentArgs();
    // The loader must be set before bundle.get so the unparcelled value is created with the app's
    // classes.
    bundle.setClassLoader(RotationFragmentArgs.class.getClassLoader());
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
    RotationFragmentArgs that = (RotationFragmentArgs) object;
    // Presence is compared first, so a map with the key and one without it are never equal, even
    // if both would return null from getImgData.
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
    result = 31 * result + (getImgData() != null ? getImgData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PERotationFragmentArgs{"
        + "imgData=" + getImgData()
        + "}";
  }

@SuppressWarnings("unchecked")
public PECommonParcelData getImgData() {
    return (PECommonParcelData) values.get("imgData");
  }
}
