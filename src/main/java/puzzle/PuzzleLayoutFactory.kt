package puzzle

import android.graphics.Bitmap
import android.graphics.Canvas
import app.collage.layout.SlantLayoutFactory
import app.model.PuzzleLayoutInfo
import collage.CollageLayout
import com.xiaopo.flying.puzzle.PuzzleLayout
import com.xiaopo.flying.puzzle.SquarePuzzleView
import com.xiaopo.flying.puzzle.slant.SlantPuzzleLayout
import kotlin.math.ceil
import kotlin.math.sqrt

/** Builds the collage's layouts and puts the pictures into the collage view. */
object PuzzleLayoutFactory {
    private class GridLayout(private val count: Int) : SlantPuzzleLayout() {
        override fun applyLayout() {
            val columns = ceil(sqrt(count.toDouble())).toInt()
            splitAreaEvenly(0, ceil(count / columns.toDouble()).toInt(), columns)
        }
    }

    private fun build(layout: CollageLayout, count: Int): PuzzleLayout =
        (if (layout.type == 0) GridLayout(count) else SlantLayoutFactory.createLayouts(layout.type)[layout.theme]).apply { applyLayout() }

    /** The layouts with one area a picture, the even grid last. */
    @JvmStatic
    fun layoutsFor(count: Int): List<CollageLayout> =
        (1..3).flatMap { type -> SlantLayoutFactory.createLayouts(type).indices.map { CollageLayout(type, it) } }
            .filter { build(it, count).areaCount == count } + CollageLayout(0, 0)

    /** A layout of the layout tab, for [count] pictures. */
    @JvmStatic
    fun create(layout: CollageLayout, count: Int) = PuzzleLayoutInfo(layout, count)

    @JvmStatic
    fun createLayout(layout: CollageLayout, count: Int): PuzzleLayout = build(layout, count)

    @JvmStatic
    fun applyLayout(layout: PuzzleLayout, bitmaps: List<Bitmap>, view: SquarePuzzleView) {
        view.setPuzzleLayout(layout)
        view.addPieces(bitmaps)
    }

    /** The collage as it is drawn now. */
    @JvmStatic
    fun toBitmap(view: SquarePuzzleView): Bitmap {
        val side = maxOf(view.width, 1)
        return Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }
}
