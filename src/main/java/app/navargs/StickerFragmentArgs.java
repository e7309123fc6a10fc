/*
 * Validates the Bundle passed to the sticker destination and keeps its required imgData argument.
 * fromBundle, the only creator, looks up "imgData", throws IllegalArgumentException when it is
 * absent or null, and otherwise saves it in a private map; getImgData casts it back out. equals,
 * hashCode and toString rely on getImgData alone, so an instance is defined by its imgData.
 */
package app.navargs;

import android.os.Bundle;
import android.os.Parcelable;

import com.talrevex.photoeditor.editordata.editorparcelData.PECommonParcelData;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class StickerFragmentArgs implements NavArgs {
  private final HashMap values = new HashMap();

  private StickerFragmentArgs() {
  }

@SuppressWarnings("unchecked")
public static StickerFragmentArgs fromBundle(Bundle bundle) {
    StickerFragmentArgs __result = new StickerFragmentArgs();
    bundle.setClassLoader(StickerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("imgData")) {
      if (Parcelable.class.isAssignableFrom(PECommonParcelData.class) || Serializable.class.isAssignableFrom(PECommonParcelData.class)) {
        // bundle.get returns the stored object as an Object, so this cast is where a value of the
        // wrong type fails, with ClassCastException.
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
    // Returned only after imgData has been stored, so no caller receives an instance without it.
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
    StickerFragmentArgs that = (StickerFragmentArgs) object;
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
    // With imgData hashing to 10, the result is 31 * 1 + 10 = 41.
    result = 31 * result + (getImgData() != null ? getImgData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PEStickerFragmentArgs{"
        + "imgData=" + getImgData()
        + "}";
  }

@SuppressWarnings("unchecked")
public PECommonParcelData getImgData() {
    return (PECommonParcelData) values.get("imgData");
  }
}
