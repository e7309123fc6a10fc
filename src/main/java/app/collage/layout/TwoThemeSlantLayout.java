/*
 * A two-theme slant collage layout: theme 0 adds one slanted horizontal line and theme 1 adds one
 * slanted vertical line. Any other index adds nothing.
 */
package app.collage.layout;

import com.xiaopo.flying.puzzle.Line;

public class TwoThemeSlantLayout extends NumberSlantLayout {
    @Override
    public void applyLayout() {
        int theme = this.themeIndex;
        if (theme == 0) {
            addSlantLine(0, Line.Direction.HORIZONTAL, 0.56f, 0.44f);
        } else if (theme == 1) {
            addSlantLine(0, Line.Direction.VERTICAL, 0.56f, 0.44f);
        }
    }

    @Override
    public int getThemeCount() {
        return 2;
    }

    public TwoThemeSlantLayout(int themeIndex) {
        super(themeIndex);
    }
}
