/*
 * Rounds the sharp corners of a cubic-curve shape by an animated radius. A corner whose incoming
 * and outgoing control points both sit on the vertex is split into two points on the adjacent
 * edges, joined by a curve that approximates a circular arc; every other vertex is copied through.
 * prepareShape first counts the output vertices and supplies a cached ShapeData of that size,
 * which roundCorners then fills, so the returned shape is reused and overwritten by the next call.
 * A change in the radius invalidates the drawable so that it redraws.
 */
package shape.content;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;
import curve.CubicCurveData;
import keyframe.BaseKeyframeAnimation;
import layer.BaseLayer;
import model.ShapeData;
import model.ShapeModel;

import java.util.ArrayList;
import java.util.List;

public class RoundedCornersContent implements PathModifier, BaseKeyframeAnimation.AnimationListener {
    private final BaseKeyframeAnimation<Float, Float> cornerRadius;
    private final LottieDrawable lottieDrawable;
    private final String name;
    /**
     * Cached output shape, reallocated only when the number of output curves changes between
     * calls.
     */
    private ShapeData roundedShape;

    public RoundedCornersContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, ShapeModel roundedCornersShape) {
        this.lottieDrawable = lottieDrawable;
        this.name = roundedCornersShape.getName();
        BaseKeyframeAnimation<Float, Float> animation = roundedCornersShape.getCornerRadius().createAnimation();
        this.cornerRadius = animation;
        baseLayer.addAnimation(animation);
        animation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }

    @Override
    public ShapeData roundCorners(ShapeData shapeData) {
        int singleOpenVertex;
        List<CubicCurveData> inputCurves = shapeData.getCurves();
        // A shape of two or fewer curves, or a zero radius, comes back unchanged as the same
        // object.
        if (inputCurves.size() <= 2) {
            return shapeData;
        }
        float radius = this.cornerRadius.getValue().floatValue();
        if (radius == 0.0f) {
            return shapeData;
        }
        ShapeData prepareShape = prepareShape(shapeData);
        // The input's start point is copied first; rounding the first vertex replaces it later in
        // the loop.
        prepareShape.setInitialPoint(shapeData.getInitialPoint().x, shapeData.getInitialPoint().y);
        List<CubicCurveData> outputCurves = prepareShape.getCurves();
        boolean isClosed = shapeData.isClosed();
        int outputIndex = 0;
        // Curve i runs from the vertex of curve i-1 to its own vertex, so the corner handled at
        // step i is the end of the previous curve, or the initial point on the first step of an
        // open shape; floorMod wraps the indices, so step 0 of a closed shape looks back at the
        // last two curves.
        for (int i = 0; i < inputCurves.size(); i++) {
            CubicCurveData currentCurve = inputCurves.get(i);
            CubicCurveData previousCurve = inputCurves.get(floorMod(i - 1, inputCurves.size()));
            CubicCurveData previousPreviousCurve = inputCurves.get(floorMod(i - 2, inputCurves.size()));
            PointF vertex = i == 0 && !isClosed ? shapeData.getInitialPoint() : previousCurve.getVertex();
            PointF inTangent = i == 0 && !isClosed ? vertex : previousCurve.getControlPoint2();
            PointF outTangent = currentCurve.getControlPoint1();
            PointF previousVertex = previousPreviousCurve.getVertex();
            PointF nextVertex = currentCurve.getVertex();
            // The flag is set only for an open shape whose single curve sits at index 0, and
            // rounding is skipped for such a vertex.
            if (shapeData.isClosed() || i != 0 || i != inputCurves.size() - 1) {
                singleOpenVertex = 0;
            } else {
                singleOpenVertex = 1;
            }
            if (inTangent.equals(vertex) && outTangent.equals(vertex) && singleOpenVertex == 0) {
                // A sharp corner: replace the vertex by two vertices joined by a curve.
                float vertexX = vertex.x;
                float dxToPrevious = vertexX - previousVertex.x;
                float vertexY = vertex.y;
                float dyToPrevious = vertexY - previousVertex.y;
                float dxToNext = nextVertex.x - vertexX;
                float dyToNext = nextVertex.y - vertexY;
                float distanceToPrevious = (float) Math.hypot(dxToPrevious, dyToPrevious);
                float distanceToNext = (float) Math.hypot(dxToNext, dyToNext);
                // Each cut point moves toward its neighbour by the radius divided by the edge
                // length, capped at half the edge so that cuts from the two corners of one edge
                // cannot cross; for example, vertex (0,0), previous (10,0), next (0,4) and radius
                // 3 give fractions 0.3 and 0.5, so the cut points are (3,0) and (0,2).
                float previousFraction = Math.min(radius / distanceToPrevious, 0.5f);
                float nextFraction = Math.min(radius / distanceToNext, 0.5f);
                float previousX = previousVertex.x;
                float firstX = vertexX + ((previousX - vertexX) * previousFraction);
                float previousY = previousVertex.y;
                float firstY = vertexY + ((previousY - vertexY) * previousFraction);
                float nextX = nextVertex.x;
                float secondX = vertexX + ((nextX - vertexX) * nextFraction);
                float nextY = nextVertex.y;
                float secondY = vertexY + ((nextY - vertexY) * nextFraction);
                // 0.5519 approximates a circular arc with a cubic Bezier curve.
                float firstControlX = firstX - ((firstX - vertexX) * 0.5519f);
                float firstControlY = firstY - ((firstY - vertexY) * 0.5519f);
                // Continuing the example, the controls are (3 - 3 × 0.5519, 0), about (1.344, 0),
                // and (0, 0.896), each pulled from its cut point toward the original vertex.
                float secondControlX = secondX - ((secondX - vertexX) * 0.5519f);
                float secondControlY = secondY - ((secondY - vertexY) * 0.5519f);
                // The previous output curve now ends straight at the first cut point, the current
                // one becomes the arc to the second cut point, and the next one starts straight
                // from there, so a sharp corner uses up two output curves.
                CubicCurveData previousOutputCurve = outputCurves.get(floorMod(outputIndex - 1, outputCurves.size()));
                CubicCurveData currentOutputCurve = outputCurves.get(outputIndex);
                previousOutputCurve.setControlPoint2(firstX, firstY);
                previousOutputCurve.setVertex(firstX, firstY);
                if (i == 0) {
                    prepareShape.setInitialPoint(firstX, firstY);
                }
                currentOutputCurve.setControlPoint1(firstControlX, firstControlY);
                outputIndex++;
                CubicCurveData nextOutputCurve = outputCurves.get(outputIndex);
                currentOutputCurve.setControlPoint2(secondControlX, secondControlY);
                currentOutputCurve.setVertex(secondX, secondY);
                nextOutputCurve.setControlPoint1(secondX, secondY);
                outputIndex++;
            } else {
                // Any other vertex keeps its original handles: the previous output curve gets the
                // incoming control point and the vertex, and the current one gets the outgoing
                // control point, using a single output curve.
                CubicCurveData previousOutputCurve = outputCurves.get(floorMod(outputIndex - 1, outputCurves.size()));
                CubicCurveData currentOutputCurve = outputCurves.get(outputIndex);
                previousOutputCurve.setControlPoint2(previousCurve.getControlPoint2().x, previousCurve.getControlPoint2().y);
                previousOutputCurve.setVertex(previousCurve.getVertex().x, previousCurve.getVertex().y);
                currentOutputCurve.setControlPoint1(currentCurve.getControlPoint1().x, currentCurve.getControlPoint1().y);
                outputIndex++;
            }
        }
        return prepareShape;
    }

    public BaseKeyframeAnimation<Float, Float> getCornerRadius() {
        return this.cornerRadius;
    }

    // Returns a reusable shape with one curve per output vertex; each sharp corner needs two.
    private ShapeData prepareShape(ShapeData shapeData) {
        boolean singleOpenVertex;
        List<CubicCurveData> inputCurves = shapeData.getCurves();
        boolean isClosed = shapeData.isClosed();
        int lastIndex = inputCurves.size() - 1;
        int vertexCount = 0;
        // Applies the same sharp-corner test as roundCorners, counting two output curves for each
        // sharp corner and one for every other vertex; for example, a closed square with four
        // sharp corners needs eight.
        for (int i = lastIndex; i >= 0; i--) {
            CubicCurveData currentCurve = inputCurves.get(i);
            CubicCurveData previousCurve = inputCurves.get(floorMod(i - 1, inputCurves.size()));
            PointF vertex = i == 0 && !isClosed ? shapeData.getInitialPoint() : previousCurve.getVertex();
            PointF inTangent = i == 0 && !isClosed ? vertex : previousCurve.getControlPoint2();
            PointF outTangent = currentCurve.getControlPoint1();
            if (shapeData.isClosed() || i != 0 || i != inputCurves.size() - 1) {
                singleOpenVertex = false;
            } else {
                singleOpenVertex = true;
            }
            if (inTangent.equals(vertex) && outTangent.equals(vertex) && !singleOpenVertex) {
                vertexCount += 2;
            } else {
                vertexCount++;
            }
        }
        ShapeData cachedShape = this.roundedShape;
        // The cached shape is reused while its size still matches, which avoids allocating curves
        // on each call; new curves start empty and roundCorners fills them.
        if (cachedShape == null || cachedShape.getCurves().size() != vertexCount) {
            ArrayList curves = new ArrayList(vertexCount);
            for (int j = 0; j < vertexCount; j++) {
                curves.add(new CubicCurveData());
            }
            this.roundedShape = new ShapeData(new PointF(0.0f, 0.0f), false, curves);
        }
        // The closed flag is set on every call because a reused shape may come from an input with
        // the other setting.
        this.roundedShape.setClosed(isClosed);
        return this.roundedShape;
    }

    /**
     * Wraps negative indices: floorMod(-1, 4) is -1 - (-1 × 4) = 3, which selects the last curve.
     */
    private static int floorMod(int dividend, int divisor) {
        return dividend - (floorDiv(dividend, divisor) * divisor);
    }

    // Integer division rounded towards negative infinity.
    private static int floorDiv(int dividend, int divisor) {
        int quotient = dividend / divisor;
        // Truncating division already floors when the signs agree or the division is exact;
        // otherwise it is one too high, as -1 / 4 gives 0 while the floor is -1.
        if ((dividend ^ divisor) >= 0 || divisor * quotient == dividend) {
            return quotient;
        }
        return quotient - 1;
    }
}
