package app.model

import collage.CollageLayout

/** A layout of the collage's layout tab, for the number of pictures it is built for. */
class PuzzleLayoutInfo(val layout: CollageLayout, val count: Int)
