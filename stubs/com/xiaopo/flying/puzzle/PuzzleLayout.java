/*
 * Stand-in for the puzzle collage library's PuzzleLayout (see SquarePuzzleView): a collage
 * layout as areas of the unit square, each a quadrilateral given by its corners (left top, right
 * top, right bottom, left bottom). A new layout is one area, the whole square; applyLayout()
 * divides it.
 */
package com.xiaopo.flying.puzzle;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public abstract class PuzzleLayout {
    protected final List<PointF[]> areas = new ArrayList<>();

    protected PuzzleLayout() {
        areas.add(new PointF[] {new PointF(0, 0), new PointF(1, 0), new PointF(1, 1), new PointF(0, 1)});
    }

    public abstract void applyLayout();

    public int getAreaCount() {
        return areas.size();
    }

    /** The corners of one area, in fractions of the collage's width and height. */
    public PointF[] getArea(int index) {
        return areas.get(index);
    }
}
