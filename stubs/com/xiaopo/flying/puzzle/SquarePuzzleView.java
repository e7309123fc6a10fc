/*
 * Stand-in for the collage view of the puzzle collage library, which is not served here. Only
 * what this project calls: a square view that draws each picture into its area of the layout
 * (centre-cropped and clipped to the area), picks a picture by touch, and turns, mirrors, flips,
 * zooms and spaces the pictures; with lines on, it strokes each area's outline (the outer edge too,
 * if asked) in the line colour.
 */
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SquarePuzzleView extends View {
    private static final class Piece {
        final Bitmap bitmap;
        float rotation;
        float scale = 1f;
        boolean mirrored;
        boolean flipped;

        Piece(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    private final List<Piece> pieces = new ArrayList<>();
    private PuzzleLayout layout;
    private boolean touchEnable = true;
    private float piecePadding;
    private int selected = -1;
    private boolean needDrawLine;
    private boolean needDrawOuterLine;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SquarePuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int side = Math.min(getMeasuredWidth(), getMeasuredHeight());
        if (side == 0) {
            side = Math.max(getMeasuredWidth(), getMeasuredHeight());
        }
        setMeasuredDimension(side, side);
    }

    public void setPuzzleLayout(PuzzleLayout layout) {
        this.layout = layout;
        pieces.clear();
        selected = -1;
        invalidate();
    }

    public PuzzleLayout getPuzzleLayout() {
        return layout;
    }

    /** One picture an area, in the areas' order. */
    public void addPieces(List<Bitmap> bitmaps) {
        for (Bitmap bitmap : bitmaps) {
            pieces.add(new Piece(bitmap));
        }
        invalidate();
    }

    public int getPieceCount() {
        return pieces.size();
    }

    public void setTouchEnable(boolean enable) {
        touchEnable = enable;
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
        invalidate();
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setPiecePadding(float padding) {
        piecePadding = padding;
        invalidate();
    }

    public void rotate(float degrees) {
        if (selected >= 0) {
            pieces.get(selected).rotation += degrees;
            invalidate();
        }
    }

    public void setSelectedRotation(float degrees) {
        if (selected >= 0) {
            pieces.get(selected).rotation = degrees;
            invalidate();
        }
    }

    public void setSelectedScale(float scale) {
        if (selected >= 0) {
            pieces.get(selected).scale = scale;
            invalidate();
        }
    }

    public void mirror() {
        if (selected >= 0) {
            pieces.get(selected).mirrored ^= true;
            invalidate();
        }
    }

    public void flip() {
        if (selected >= 0) {
            pieces.get(selected).flipped ^= true;
            invalidate();
        }
    }

    private Path areaPath(int index, float size) {
        PointF[] corners = layout.getArea(index);
        Path path = new Path();
        path.moveTo(corners[0].x * size, corners[0].y * size);
        for (int i = 1; i < corners.length; i++) {
            path.lineTo(corners[i].x * size, corners[i].y * size);
        }
        path.close();
        return path;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable || layout == null) {
            return false;
        }
        // Only a finished tap is handled here, and all it does is pick a piece; the library's view
        // also lets pieces be dragged and pinch-zoomed by touch.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            selected = -1;
            for (int i = 0; i < Math.min(pieces.size(), layout.getAreaCount()); i++) {
                RectF bounds = new RectF();
                areaPath(i, getWidth()).computeBounds(bounds, true);
                if (bounds.contains(event.getX(), event.getY())) {
                    selected = i;
                }
            }
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (layout == null) {
            return;
        }
        float size = getWidth();
        for (int i = 0; i < Math.min(pieces.size(), layout.getAreaCount()); i++) {
            Piece piece = pieces.get(i);
            RectF area = new RectF();
            Path path = areaPath(i, size);
            path.computeBounds(area, true);
            area.inset(piecePadding, piecePadding);
            float scale = Math.max(area.width() / piece.bitmap.getWidth(), area.height() / piece.bitmap.getHeight()) * piece.scale;
            Matrix matrix = new Matrix();
            matrix.postTranslate(-piece.bitmap.getWidth() / 2f, -piece.bitmap.getHeight() / 2f);
            matrix.postScale(piece.mirrored ? -scale : scale, piece.flipped ? -scale : scale);
            matrix.postRotate(piece.rotation);
            matrix.postTranslate(area.centerX(), area.centerY());
            canvas.save();
            canvas.clipPath(path);
            canvas.clipRect(area);
            canvas.drawBitmap(piece.bitmap, matrix, null);
            canvas.restore();
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(Math.max(2f, size / 60f));
        for (int i = 0; needDrawLine && i < layout.getAreaCount(); i++) {
            canvas.drawPath(areaPath(i, size), linePaint);
        }
        if (needDrawOuterLine) {
            canvas.drawRect(0, 0, size, size, linePaint);
        }
    }
}
