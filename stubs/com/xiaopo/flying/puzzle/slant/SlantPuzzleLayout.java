/*
 * Stand-in for the puzzle collage library's SlantPuzzleLayout (see SquarePuzzleView): divides
 * areas by straight or slanted lines. A line's two ratios are where it meets the area's two
 * opposite sides: the left and right sides for a horizontal line, the top and bottom for a
 * vertical one. The first part keeps the area's index, the second follows it.
 */
package com.xiaopo.flying.puzzle.slant;

import android.graphics.PointF;

import com.xiaopo.flying.puzzle.Line;
import com.xiaopo.flying.puzzle.PuzzleLayout;

public abstract class SlantPuzzleLayout extends PuzzleLayout {

    protected void addLine(int position, Line.Direction direction, float ratio) {
        addSlantLine(position, direction, ratio, ratio);
    }

    protected void addSlantLine(int position, Line.Direction direction, float startRatio, float endRatio) {
        PointF[] a = areas.get(position);
        PointF[][] parts;
        if (direction == Line.Direction.HORIZONTAL) {
            PointF left = lerp(a[0], a[3], startRatio);
            PointF right = lerp(a[1], a[2], endRatio);
            parts = new PointF[][] {{a[0], a[1], right, left}, {left, right, a[2], a[3]}};
        } else {
            PointF top = lerp(a[0], a[1], startRatio);
            PointF bottom = lerp(a[3], a[2], endRatio);
            parts = new PointF[][] {{a[0], top, bottom, a[3]}, {top, a[1], a[2], bottom}};
        }
        areas.set(position, parts[0]);
        areas.add(position + 1, parts[1]);
    }

    /** A horizontal line (left and right ratios) and a vertical one (top and bottom) crossing: four areas. */
    protected void addCross(int position, float leftRatio, float rightRatio, float topRatio, float bottomRatio) {
        PointF[] a = areas.get(position);
        PointF left = lerp(a[0], a[3], leftRatio);
        PointF right = lerp(a[1], a[2], rightRatio);
        PointF top = lerp(a[0], a[1], topRatio);
        PointF bottom = lerp(a[3], a[2], bottomRatio);
        PointF cross = intersection(left, right, top, bottom);
        areas.set(position, new PointF[] {a[0], top, cross, left});
        areas.add(position + 1, new PointF[] {top, a[1], right, cross});
        areas.add(position + 2, new PointF[] {left, cross, bottom, a[3]});
        areas.add(position + 3, new PointF[] {cross, right, a[2], bottom});
    }

    /** Rows by columns equal parts of the area, row by row. */
    protected void splitAreaEvenly(int position, int rows, int columns) {
        PointF[] a = areas.remove(position);
        int index = position;
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                areas.add(index++, new PointF[] {
                        at(a, (float) column / columns, (float) row / rows), at(a, (float) (column + 1) / columns, (float) row / rows),
                        at(a, (float) (column + 1) / columns, (float) (row + 1) / rows), at(a, (float) column / columns, (float) (row + 1) / rows)});
            }
        }
    }

    private static PointF lerp(PointF from, PointF to, float t) {
        return new PointF(from.x + (to.x - from.x) * t, from.y + (to.y - from.y) * t);
    }

    private static PointF at(PointF[] a, float u, float v) {
        return lerp(lerp(a[0], a[1], u), lerp(a[3], a[2], u), v);
    }

    private static PointF intersection(PointF p1, PointF p2, PointF p3, PointF p4) {
        float d = (p1.x - p2.x) * (p3.y - p4.y) - (p1.y - p2.y) * (p3.x - p4.x);
        float t = ((p1.x - p3.x) * (p3.y - p4.y) - (p1.y - p3.y) * (p3.x - p4.x)) / d;
        return lerp(p1, p2, t);
    }
}
