/*
 * Supplies an animated shape as an Android Path, caching the result until the shape animation or a
 * linked trim path reports a change. setContents wires in simultaneous trim paths, which are
 * merged into the path after it is built, and hands any other path modifiers to the shape
 * animation.
 */
package shape.content;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import keyframe.BaseKeyframeAnimation;
import keyframe.ShapeKeyframeAnimation;
import layer.BaseLayer;
import model.ShapeFillModel;
import model.TrimPathModel;

import java.util.ArrayList;
import java.util.List;

public class ShapePathContent implements PathContent, BaseKeyframeAnimation.AnimationListener {
    private final boolean hidden;
    private final LottieDrawable lottieDrawable;
    private final String name;
    private final ShapeKeyframeAnimation shapeAnimation;
    private final Path path = new Path();
    private final TrimPathMerger pathMerger = new TrimPathMerger();
    /**
     * False whenever the cached path must be rebuilt; getPath sets it and invalidate clears it.
     */
    private boolean pathValid;

    public ShapePathContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, ShapeFillModel shapePath) {
        this.name = shapePath.getName();
        this.hidden = shapePath.isHidden();
        this.lottieDrawable = lottieDrawable;
        ShapeKeyframeAnimation animation = shapePath.getShapePath().createAnimation();
        this.shapeAnimation = animation;
        baseLayer.addAnimation(animation);
        animation.addUpdateListener(this);
    }

    private void invalidate() {
        this.pathValid = false;
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public void onValueChanged() {
        invalidate();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        List<PathModifier> shapeModifiers = null;
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            // A simultaneous trim path both joins the merger and notifies this object, so trim
            // changes also clear the cached path.
            if ((content instanceof TrimPathContent) && ((TrimPathContent) content).getType() == TrimPathModel.TrimPathType.SIMULTANEOUSLY) {
                TrimPathContent trimPathContent = (TrimPathContent) content;
                this.pathMerger.addTrimPath(trimPathContent);
                trimPathContent.addListener(this);
            } else if (content instanceof PathModifier) {
                if (shapeModifiers == null) {
                    shapeModifiers = new ArrayList<>();
                }
                shapeModifiers.add((PathModifier) content);
            }
        }
        // Null is passed when no modifiers were found.
        this.shapeAnimation.setShapeModifiers(shapeModifiers);
    }

    @Override
    public Path getPath() {
        if (this.pathValid) {
            return this.path;
        }
        this.path.reset();
        // A hidden shape yields an empty path that is still marked valid, so it is not rebuilt
        // until something changes.
        if (this.hidden) {
            this.pathValid = true;
            return this.path;
        }
        Path shapePath = this.shapeAnimation.getValue();
        // Without a shape value the empty path is returned but left invalid, so the next call
        // tries again.
        if (shapePath == null) {
            return this.path;
        }
        this.path.set(shapePath);
        this.path.setFillType(Path.FillType.EVEN_ODD);
        this.pathMerger.apply(this.path);
        this.pathValid = true;
        return this.path;
    }
}
