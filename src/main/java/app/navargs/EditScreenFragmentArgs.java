/*
 * Reads the required imgData argument out of the Bundle given to the edit screen and holds it for
 * later reads. fromBundle is the only path to an instance; it checks that the key is present and
 * the value non-null, stores it under "imgData" in a private map, and getImgData returns it from
 * there. equals compares key presence and then the values, and hashCode and toString use the same
 * value.
 */
package app.navargs;

import android.os.Bundle;
import android.os.Parcelable;

import com.talrevex.photoeditor.editordata.editorparcelData.PECommonParcelData;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class EditScreenFragmentArgs implements NavArgs {
  private final HashMap values = new HashMap();

  private EditScreenFragmentArgs() {
  }

@SuppressWarnings("unchecked")
public static EditScreenFragmentArgs fromBundle(Bundle bundle) {
    EditScreenFragmentArgs __result = new EditScreenFragmentArgs();
    bundle.setClassLoader(EditScreenFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("imgData")) {
      if (Parcelable.class.isAssignableFrom(PECommonParcelData.class) || Serializable.class.isAssignableFrom(PECommonParcelData.class)) {
        PECommonParcelData imgData = (PECommonParcelData) bundle.get("imgData");
        if (imgData == null) {
          // A key mapped to null fails here, so callers of getImgData on any instance built by
          // fromBundle can rely on a non-null result.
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
    EditScreenFragmentArgs that = (EditScreenFragmentArgs) object;
    // Every instance from fromBundle holds the key, so in practice equality comes down to the
    // imgData comparison that follows.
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
    return "EditScreenFragmentArgs{"
        + "imgData=" + getImgData()
        + "}";
  }

@SuppressWarnings("unchecked")
public PECommonParcelData getImgData() {
    return (PECommonParcelData) values.get("imgData");
  }
}
