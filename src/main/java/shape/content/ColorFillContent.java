/*
 * Paints one animated color onto a layer's shape content. The model's color animation is
 * registered with the layer and reports changes back to this object, and draw reads its current
 * value into the inherited paint before handing the drawing to BaseShapeContent. Value callbacks
 * can override the color or attach a color filter at runtime; each new filter animation replaces
 * the earlier one on the layer, so at most one is registered.
 */
package shape.content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import com.airbnb.lottie.LottieDrawable;
import keyframe.BaseKeyframeAnimation;
import keyframe.IntegerKeyframeAnimation;
import keyframe.ValueCallbackKeyframeAnimation;
import property.LottieProperty;
import model.ColorFillModel;
import layer.BaseLayer;
import value.LottieValueCallback;

public class ColorFillContent extends BaseShapeContent {
    private final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
    private BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
    private final BaseLayer layer;
    private final String name;
    private final boolean hidden;

    /**
     * Passes the model's cap, join, miter limit, opacity, width, dash pattern and dash offset to
     * the base class, from which the paint used in draw is inherited.
     */
    public ColorFillContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, ColorFillModel fillShape) {
        super(
                lottieDrawable,
                baseLayer,
                fillShape.getCapType().toPaintCap(),
                fillShape.getJoinType().toPaintJoin(),
                fillShape.getMiterLimit(),
                fillShape.getOpacity(),
                fillShape.getWidth(),
                fillShape.getLineDashPattern(),
                fillShape.getDashOffset()
        );
        this.layer = baseLayer;
        this.name = fillShape.getName();
        this.hidden = fillShape.isHidden();
        BaseKeyframeAnimation<Integer, Integer> baseKeyframeAnimation = fillShape.getColor().createAnimation();
        this.colorAnimation = baseKeyframeAnimation;
        // Adding the animation to the layer lets the layer advance it, and registering this object
        // as its listener lets value changes reach it.
        baseKeyframeAnimation.addUpdateListener(this);
        baseLayer.addAnimation(baseKeyframeAnimation);
    }

    @Override
    public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        // A COLOR callback goes to the existing color animation instead of replacing it, so the
        // layer registration stays as it is.
        if (property == LottieProperty.COLOR) {
            colorAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            // Any earlier filter animation is removed from the layer first, so repeated calls do
            // not leave stale animations that the layer keeps driving.
            final BaseKeyframeAnimation<ColorFilter, ColorFilter> previousColorFilterAnimation = this.colorFilterAnimation;
            if (previousColorFilterAnimation != null) {
                this.layer.removeAnimation(previousColorFilterAnimation);
            }
            // A null callback clears the filter animation, and draw then skips setting a filter.
            if (callback == null) {
                this.colorFilterAnimation = null;
            } else {
                ValueCallbackKeyframeAnimation<ColorFilter, ColorFilter> callbackColorFilterAnimation = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<ColorFilter>) callback);
                this.colorFilterAnimation = callbackColorFilterAnimation;
                callbackColorFilterAnimation.addUpdateListener(this);
                this.layer.addAnimation(this.colorFilterAnimation);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (this.hidden) {
            return;
        }
        // The cast requires the color model to produce an IntegerKeyframeAnimation; getIntValue
        // then supplies the current ARGB color.
        this.paint.setColor(((IntegerKeyframeAnimation) this.colorAnimation).getIntValue());
        if (this.colorFilterAnimation != null) {
            this.paint.setColorFilter(this.colorFilterAnimation.getValue());
        }
        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public String getName() {
        return this.name;
    }
}
