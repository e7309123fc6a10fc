/*
 * Draws vanishing copies of views on a transparent layer laid over the window. explode puts the
 * given picture over the view's current rectangle and animates its progress from 0 to 1 over 600
 * ms. onDraw scales each picture about its centre, fades it, and drops the pieces that have
 * finished. attach spreads the layer across the whole window so that screen positions line up.
 */
package explosion

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/**
 * A layer over the whole screen on which removed items vanish: the item's picture grows and fades
 * out where the item stood.
 */
class ExplosionField(context: Context) : View(context) {

    private class Piece(val bitmap: Bitmap, val bounds: Rect, var progress: Float = 0f)

    private val pieces = mutableListOf<Piece>()
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    fun explode(view: View, bitmap: Bitmap) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val origin = IntArray(2)
        getLocationOnScreen(origin)
        /**
         * The view's screen position minus this layer's own screen position gives the view's spot
         * in layer coordinates, so the picture covers the view even if the layer does not start at
         * the screen's origin.
         */
        val left = location[0] - origin[0]
        val top = location[1] - origin[1]
        val piece = Piece(bitmap, Rect(left, top, left + view.width, top + view.height))
        pieces.add(piece)
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 600
            addUpdateListener {
                piece.progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun clear() {
        pieces.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Finished pieces are dropped here, on the first draw after their animation ends.
        pieces.removeAll { it.progress >= 1f }
        for (piece in pieces) {
            // Scale runs from 1 towards 1.5 and alpha from 255 to 0. At progress 0.5 the piece is
            // drawn 1.25 times larger with alpha 127.
            val grow = 1f + piece.progress / 2
            paint.alpha = ((1f - piece.progress) * 255).toInt()
            canvas.save()
            canvas.scale(grow, grow, piece.bounds.exactCenterX(), piece.bounds.exactCenterY())
            canvas.drawBitmap(piece.bitmap, null, piece.bounds, paint)
            canvas.restore()
        }
    }

    companion object {
        /** A field laid over the activity's whole window. */
        fun attach(activity: Activity): ExplosionField {
            val field = ExplosionField(activity)
            (activity.window.decorView as ViewGroup).addView(
                field, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            return field
        }
    }
}
