/*
 * Base class for slant puzzle layouts that hold a theme index, which each subclass's applyLayout
 * switches on. Each subclass reports how many themes it has through getThemeCount.
 */
package app.collage.layout;

import android.util.Log;

import com.xiaopo.flying.puzzle.slant.SlantPuzzleLayout;

public abstract class NumberSlantLayout extends SlantPuzzleLayout {
    protected int themeIndex = 0;

    public abstract int getThemeCount();

    public NumberSlantLayout(int themeIndex) {
        // An out-of-range index is only logged and is still stored. Negative values are not
        // checked.
        if (themeIndex >= getThemeCount()) {
            Log.e("NumberSlantLayout", "NumberSlantLayout: the most theme count is " + getThemeCount() + " ,you should let theme from 0 to " + (getThemeCount() - 1) + " .");
        }
        this.themeIndex = themeIndex;
    }

    public int getThemeIndex() {
        return this.themeIndex;
    }
}
