/*
 * Mutable holder for a grid item's look: background and foreground drawables, item width and
 * height, column count, padding, gravity and a selected flag. Each value is written through its
 * own setter. Only the selected flag can be read back, through isSelected, so the other values
 * stay inside this object.
 */
package app.grid.decor;

import android.graphics.drawable.Drawable;

public class GridItemStyle {
    private Drawable background;
    private Drawable foreground;
    private int itemWidth;
    private int itemHeight;
    private int columnCount;
    private int padding;
    private int gravity;
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setForeground(Drawable foreground) {
        this.foreground = foreground;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }
}
