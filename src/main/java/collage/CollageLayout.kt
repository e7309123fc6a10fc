package collage

/** One of the collage's layouts: the kind of SlantLayoutFactory (1, 2 or 3) and its theme, or 0 for an even grid. */
data class CollageLayout(val type: Int, val theme: Int)
