/*
 * A six-theme slant collage layout. Each theme cuts the area into three pieces, either with a
 * straight line at half and a slant line, or with two slant lines.
 */
package app.collage.layout;

import com.xiaopo.flying.puzzle.Line;

public class SixThemeSlantLayout extends NumberSlantLayout {
    @Override
    public void applyLayout() {
        int theme = this.themeIndex;
        if (theme == 0) {
            // The straight line at 0.5 splits the frame in half, and then the slant line cuts area
            // 0 again.
            addLine(0, Line.Direction.HORIZONTAL, 0.5f);
            addSlantLine(0, Line.Direction.VERTICAL, 0.56f, 0.44f);
        } else if (theme == 1) {
            addLine(0, Line.Direction.HORIZONTAL, 0.5f);
            // Themes 1, 3 and 5 apply the second cut to area 1 instead of area 0, so it lands in a
            // different piece than in themes 0, 2 and 4.
            addSlantLine(1, Line.Direction.VERTICAL, 0.56f, 0.44f);
        } else if (theme == 2) {
            addLine(0, Line.Direction.VERTICAL, 0.5f);
            addSlantLine(0, Line.Direction.HORIZONTAL, 0.56f, 0.44f);
        } else if (theme == 3) {
            addLine(0, Line.Direction.VERTICAL, 0.5f);
            addSlantLine(1, Line.Direction.HORIZONTAL, 0.56f, 0.44f);
        } else if (theme == 4) {
            // The horizontal line's ratios (0.44 to 0.56) are the reverse of the vertical line's
            // ratios, so the two lines lean in opposite directions.
            addSlantLine(0, Line.Direction.HORIZONTAL, 0.44f, 0.56f);
            addSlantLine(0, Line.Direction.VERTICAL, 0.56f, 0.44f);
        } else if (theme == 5) {
            addSlantLine(0, Line.Direction.VERTICAL, 0.56f, 0.44f);
            addSlantLine(1, Line.Direction.HORIZONTAL, 0.44f, 0.56f);
        }
    }

    @Override
    public int getThemeCount() {
        return 6;
    }

    public SixThemeSlantLayout(int themeIndex) {
        super(themeIndex);
    }
}
