/*
 * Validates the Bundle handed to the crop destination and exposes its required imgData argument.
 * fromBundle builds each instance, since the constructor is private: a missing key or a null value
 * throws IllegalArgumentException, otherwise the value goes into a map under "imgData". getImgData
 * reads that key, and equality, hashing and toString depend on nothing else.
 */
package app.navargs;

import android.os.Bundle;
import android.os.Parcelable;

import com.talrevex.photoeditor.editordata.editorparcelData.PECommonParcelData;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class CropFragmentArgs implements NavArgs {
  private final HashMap values = new HashMap();

  private CropFragmentArgs() {
  }

@SuppressWarnings("unchecked")
public static CropFragmentArgs fromBundle(Bundle bundle) {
    CropFragmentArgs __result = new CropFragmentArgs();
    bundle.setClassLoader(CropFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("imgData")) {
      // The test looks only at the declared type, so it has the same outcome for every Bundle; the
      // cast below throws ClassCastException if the stored value has another type.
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
      // Reached when the key is absent, an empty Bundle included; with no default value, whoever
      // navigates here must always supply imgData.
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
    CropFragmentArgs that = (CropFragmentArgs) object;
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
    return "PECropFragmentArgs{"
        + "imgData=" + getImgData()
        + "}";
  }

@SuppressWarnings("unchecked")
public PECommonParcelData getImgData() {
    return (PECommonParcelData) values.get("imgData");
  }
}
