/*
 * Reads a shape's path data from JSON into a PathKeyframe bound to the composition.
 */
package app.animation.parser;

import app.animation.Composition;
import app.animation.json.JsonReader;
import app.animation.keyframe.Keyframe;
import app.animation.path.PathKeyframe;
import app.animation.util.Utils;

import java.io.EOFException;

class ContentParser {

  static PathKeyframe parseContent(
      JsonReader reader, Composition composition)
      throws EOFException {
    // The animated flag is true only when the next token opens an object; it is passed to
    // KeyframeParser together with Utils.scale().
    boolean isAnimated = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
    Keyframe animatableShapeData =
        KeyframeParser.parse(
            reader, composition, Utils.scale(), ShapeDataParser.INSTANCE, isAnimated, false);

    return new PathKeyframe(composition, animatableShapeData);
  }
}
