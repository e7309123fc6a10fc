/*
 * Parses one mask JSON object into a Mask, consuming it from its opening to its closing brace.
 * Keys are matched by name: the mode letter becomes a MaskMode, while path and opacity are handed
 * to AnimatableValueParser. Missing keys leave their fields null, or false for inversion.
 */
package app.animation.parser;

import app.animation.Composition;
import app.animation.json.JsonReader;
import app.animation.model.Mask;
import app.animation.util.Logger;
import app.animation.value.AnimatableOpacityValue;
import app.animation.value.AnimatableShapeValue;

import java.io.EOFException;

class MaskParser {

  static Mask parseMask(JsonReader reader, Composition composition)
      throws EOFException {

    Mask.MaskMode maskMode = null;
    AnimatableShapeValue maskPath = null;
    AnimatableOpacityValue opacity = null;
    boolean inverted = false;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.nextName()) {
        case "mode":
          String modeName = reader.nextString();
            switch (modeName) {
                case "a":
                    maskMode = Mask.MaskMode.MASK_MODE_ADD;
                    break;
                case "s":
                    maskMode = Mask.MaskMode.MASK_MODE_SUBTRACT;
                    break;
                case "i":
                    // This warning is stored on the composition, unlike the unknown-mode case
                    // below, which only logs.
                    composition.addWarning("Animation contains intersect masks. They are not supported but will be treated like add masks.");
                    maskMode = Mask.MaskMode.MASK_MODE_INTERSECT;
                    break;
                case "n":
                    maskMode = Mask.MaskMode.MASK_MODE_NONE;
                    break;
                // Any other letter, such as "x", falls back to add rather than failing the parse.
                default:
                    Logger.warning("Unknown mask mode " + modeName + ". Defaulting to Add.");
                    maskMode = Mask.MaskMode.MASK_MODE_ADD;
                    break;
            }
          break;
        case "pt":
          maskPath = AnimatableValueParser.parseShapeData(reader, composition);
          break;
        case "o":
          opacity = AnimatableValueParser.parseOpacity(reader, composition);
          break;
        case "inv":
          inverted = reader.nextBoolean();
          break;
        default:
          // Skipping the values of unknown keys keeps the reader positioned at the next name.
          reader.skipValue();
      }
    }
    reader.endObject();

    return new Mask(maskMode, maskPath, opacity, inverted);
  }
}
