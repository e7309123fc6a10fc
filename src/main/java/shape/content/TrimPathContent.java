/*
 * Holds the animated start, end and offset of a trim path, registers them with the layer and
 * relays their changes to its own listeners. Contents that apply the trim, such as
 * ShapePathContent for the simultaneous type, call addListener and read the three animations
 * through the getters.
 */
package shape.content;

import java.util.ArrayList;
import java.util.List;

import keyframe.BaseKeyframeAnimation;
import model.TrimPathModel;
import layer.BaseLayer;

public class TrimPathContent implements Content, BaseKeyframeAnimation.AnimationListener {
    private final BaseKeyframeAnimation<?, Float> startAnimation;
    private final BaseKeyframeAnimation<?, Float> endAnimation;
    private final BaseKeyframeAnimation<?, Float> offsetAnimation;
    private final String name;
    private final boolean hidden;
    private final TrimPathModel.TrimPathType type;
    /**
     * Filled through addListener; each value change of any of the three animations is forwarded to
     * every listener in insertion order.
     */
    private final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();


    public TrimPathContent(BaseLayer layer, TrimPathModel trimPath) {
        this.name = trimPath.getName();
        this.hidden = trimPath.isHidden();
        this.type = trimPath.getType();
        this.startAnimation = trimPath.getStart().createAnimation();
        this.endAnimation = trimPath.getEnd().createAnimation();
        this.offsetAnimation = trimPath.getOffset().createAnimation();
        // Registering with the layer lets it advance these animations, and listening to them
        // drives onValueChanged.
        layer.addAnimation(this.startAnimation);
        layer.addAnimation(this.endAnimation);
        layer.addAnimation(this.offsetAnimation);
        this.startAnimation.addUpdateListener(this);
        this.endAnimation.addUpdateListener(this);
        this.offsetAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        // The index loop re-reads the size on each step, so a listener added during dispatch is
        // also called in the same pass.
        for (int i = 0; i < this.listeners.size(); i++) {
            this.listeners.get(i).onValueChanged();
        }
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Do nothing.
    }

    public BaseKeyframeAnimation<?, Float> getEnd() {
        return this.endAnimation;
    }

    public BaseKeyframeAnimation<?, Float> getOffset() {
        return this.offsetAnimation;
    }

    public BaseKeyframeAnimation<?, Float> getStart() {
        return this.startAnimation;
    }

    TrimPathModel.TrimPathType getType() {
        return this.type;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        this.listeners.add(listener);
    }
}
