/*
 * Draws a dotCount by dotCount grid and turns touches into a pattern of cells. A cell is hit only
 * near its centre. ACTION_DOWN clears any old pattern and starts a new one. Moves add cells that
 * are not yet in the pattern, each with haptic feedback and onProgress. ACTION_UP reports
 * onComplete, or onCleared when no cell was hit, and cancel clears. onDraw joins the chosen cells
 * in order with lines and draws them as larger coloured dots; stealth mode hides both.
 */
package com.talrevex.gallery.mainutil.lockviewpattern

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View

/**
 * A square grid of dots on which the user draws a pattern by dragging from dot to dot; each dot
 * joins the pattern once. Listeners hear the start, each new dot, the end and the clearing.
 */
class PGPatternLockView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * A plain class with no equals, so the code compares cells by row and column.
     */
    class PatternCell(val row: Int, val column: Int)

    var dotCount = 3
    var dotNormalSize = 10
    var dotSelectedSize = 24
    var pathWidth = 6
    var isAspectRatioEnabled = false
    var aspectRatio = 0
    var viewMode = 0
    var dotAnimationDuration = 150
    var pathEndAnimationDuration = 100
    var isInStealthMode = false
    var isTactileFeedbackEnabled = true
    var isInputEnabled = true

    private val listeners = mutableListOf<PatternLockListener>()
    private val cells = mutableListOf<PatternCell>()
    /**
     * A copy each time, so a list handed to listeners does not change as more cells are added.
     */
    val pattern: List<PatternCell> get() = cells.toList()

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x19, 0x76, 0xD2) }
    private val pathPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(0x19, 0x76, 0xD2)
        strokeCap = Paint.Cap.ROUND
    }

    fun addPatternLockListener(listener: PatternLockListener) {
        listeners.add(listener)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (isAspectRatioEnabled) {
            // The square takes the smaller side, or the width when the height measured 0; 600 by
            // 900 becomes 600 by 600.
            val side = minOf(measuredWidth, if (measuredHeight > 0) measuredHeight else measuredWidth)
            setMeasuredDimension(side, side)
        }
    }

    /**
     * Column width; rows use height / dotCount.
     */
    private fun cellSize() = width.toFloat() / dotCount

    private fun centerX(column: Int) = paddingLeft + cellSize() * (column + 0.5f)

    private fun centerY(row: Int) = paddingTop + height.toFloat() / dotCount * (row + 0.5f)

    /** The dot under the touch, within a third of a cell from its centre. */
    fun cellAt(x: Float, y: Float): PatternCell? {
        if (width == 0 || height == 0) return null
        // With width 300 and 3 dots, x 150 gives column 1. Truncation turns small negatives into
        // 0, and the distance test below then rejects them.
        val column = ((x - paddingLeft) / cellSize()).toInt()
        val row = ((y - paddingTop) / (height.toFloat() / dotCount)).toInt()
        if (row !in 0 until dotCount || column !in 0 until dotCount) return null
        val dx = x - centerX(column)
        val dy = y - centerY(row)
        // With cells 100 wide, the radius is about 33, so a touch 30 from a centre hits and one 40
        // away misses.
        val radius = cellSize() / 3
        return if (dx * dx + dy * dy <= radius * radius) PatternCell(row, column) else null
    }

    private fun addCell(cell: PatternCell?) {
        // A miss or an already chosen cell changes nothing, so each cell joins only once.
        if (cell == null || cells.any { it.row == cell.row && it.column == cell.column }) return
        cells.add(cell)
        if (isTactileFeedbackEnabled) performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        listeners.forEach { it.onProgress(pattern) }
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isInputEnabled || !isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // When an old pattern remains, listeners hear onCleared before onStarted.
                if (cells.isNotEmpty()) clearPattern()
                listeners.forEach { it.onStarted() }
                addCell(cellAt(event.x, event.y))
            }
            MotionEvent.ACTION_MOVE -> addCell(cellAt(event.x, event.y))
            MotionEvent.ACTION_UP -> {
                if (cells.isEmpty()) listeners.forEach { it.onCleared() }
                else listeners.forEach { it.onComplete(pattern) }
            }
            MotionEvent.ACTION_CANCEL -> clearPattern()
        }
        // Returning true keeps the move and up events of the gesture coming here.
        return true
    }

    fun clearPattern() {
        cells.clear()
        listeners.forEach { it.onCleared() }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isInStealthMode) {
            pathPaint.strokeWidth = pathWidth.toFloat()
            // Consecutive cells are joined, so a pattern of one cell draws no line.
            cells.zipWithNext { a, b ->
                canvas.drawLine(centerX(a.column), centerY(a.row), centerX(b.column), centerY(b.row), pathPaint)
            }
        }
        for (row in 0 until dotCount) {
            for (column in 0 until dotCount) {
                // In stealth mode every dot is drawn unselected, hiding which ones were chosen.
                val selected = !isInStealthMode && cells.any { it.row == row && it.column == column }
                canvas.drawCircle(
                    centerX(column), centerY(row),
                    (if (selected) dotSelectedSize else dotNormalSize) / 2f,
                    if (selected) selectedPaint else dotPaint
                )
            }
        }
    }
}
