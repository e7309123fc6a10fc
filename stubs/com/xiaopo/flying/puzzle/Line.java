/* Stand-in for the puzzle collage library's Line (see SquarePuzzleView): the direction of a dividing line. */
package com.xiaopo.flying.puzzle;

public class Line {
    public enum Direction {
        HORIZONTAL, VERTICAL
    }
}
