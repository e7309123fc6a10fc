/*
 * A four-theme slant collage layout. themeIndex picks one layout: a slanted horizontal split, a
 * slanted vertical split, a slanted cross, or an even split of area 0.
 */
package app.collage.layout;

import com.xiaopo.flying.puzzle.Line;

public class FourThemeSlantLayout extends NumberSlantLayout {
    @Override
    public void applyLayout() {
        int theme = this.themeIndex;
        if (theme == 0) {
            // Different ratios at the two ends (0.56 and 0.44) tilt the line instead of keeping it
            // straight.
            addSlantLine(0, Line.Direction.HORIZONTAL, 0.56f, 0.44f);
        } else if (theme == 1) {
            addSlantLine(0, Line.Direction.VERTICAL, 0.56f, 0.44f);
        } else if (theme == 2) {
            addCross(0, 0.56f, 0.44f, 0.56f, 0.44f);
        } else if (theme == 3) {
            // A themeIndex outside 0 to 3 matches no branch, so no lines are added.
            splitAreaEvenly(0, 1, 2);
        }
    }

    @Override
    public int getThemeCount() {
        return 4;
    }

    public FourThemeSlantLayout(int themeIndex) {
        super(themeIndex);
    }
}
