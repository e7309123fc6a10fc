/*
 * Reads the fields of an already opened JSON object into a MaskItem; the caller must begin and end
 * the object.
 */
package app.animation.parser;

import app.animation.json.JsonReader;
import app.animation.model.MaskItem;

import java.io.EOFException;

class MaskItemParser {
  /**
   * Positions 0, 1 and 2 are the switch cases below, so reordering these keys changes which field
   * each value fills.
   */
  private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "mm", "hd");

  static MaskItem parseMaskItem(JsonReader reader)
      throws EOFException {
    String name = null;
    MaskItem.Mode mode = null;
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          mode = MaskItem.Mode.forId(reader.nextInt());
          break;
        case 2:
            hidden = reader.nextBoolean();
          break;
        // Unknown keys are skipped with their values; absent keys leave name and mode null and
        // hidden false.
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    return new MaskItem(name, mode, hidden);
  }
}
