/*
 * Turns the Bundle handed to the adjust destination into a typed holder of its one required
 * argument, imgData. The private constructor leaves fromBundle as the only way to get an instance:
 * it validates the Bundle and stores the value in a map under "imgData", and getImgData reads it
 * back from the same key. equals, hashCode and toString all go through getImgData, so two
 * instances match exactly when their imgData values are equal.
 */
package app.navargs;

import android.os.Bundle;
import android.os.Parcelable;

import com.talrevex.photoeditor.editordata.editorparcelData.PECommonParcelData;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class AdjustFragmentArgs implements NavArgs {
  private final HashMap values = new HashMap();

  private AdjustFragmentArgs() {
  }

@SuppressWarnings("unchecked")
public static AdjustFragmentArgs fromBundle(Bundle bundle) {
    AdjustFragmentArgs __result = new AdjustFragmentArgs();
    // Set before any read so the Bundle can resolve the app's PECommonParcelData class when it
    // unparcels the stored value.
    bundle.setClassLoader(AdjustFragmentArgs.class.getClassLoader());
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
    AdjustFragmentArgs that = (AdjustFragmentArgs) object;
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
    // Starting from 1, an imgData hash of 7 gives 31 * 1 + 7 = 38.
    result = 31 * result + (getImgData() != null ? getImgData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PEAdjustFragmentArgs{"
        + "imgData=" + getImgData()
        + "}";
  }

@SuppressWarnings("unchecked")
public PECommonParcelData getImgData() {
    return (PECommonParcelData) values.get("imgData");
  }
}
