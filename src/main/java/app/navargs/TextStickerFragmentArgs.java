/*
 * Reads the required imgData argument from the Bundle of the text sticker destination and wraps it
 * in a typed holder. fromBundle creates the instance through the private constructor, sets the
 * Bundle's class loader, insists on a present, non-null "imgData" value and puts it in a one-entry
 * map; getImgData returns it. The remaining methods compare, hash and print that value and nothing
 * else.
 */
package app.navargs;

import android.os.Bundle;
import android.os.Parcelable;

import com.talrevex.photoeditor.editordata.editorparcelData.PECommonParcelData;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class TextStickerFragmentArgs implements NavArgs {
  private final HashMap values = new HashMap();

  private TextStickerFragmentArgs() {
  }

@SuppressWarnings("unchecked")
public static TextStickerFragmentArgs fromBundle(Bundle bundle) {
    TextStickerFragmentArgs __result = new TextStickerFragmentArgs();
    bundle.setClassLoader(TextStickerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("imgData")) {
      // Both interfaces are accepted for reading, matching the two ways a Directions getArguments
      // can write the value, putParcelable or putSerializable.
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
    TextStickerFragmentArgs that = (TextStickerFragmentArgs) object;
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
    // The value is printed through its own toString, so the output after "imgData=" depends
    // entirely on PECommonParcelData.
    return "PETextStickerFragmentArgs{"
        + "imgData=" + getImgData()
        + "}";
  }

@SuppressWarnings("unchecked")
public PECommonParcelData getImgData() {
    return (PECommonParcelData) values.get("imgData");
  }
}
