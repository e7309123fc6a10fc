/*
 * Abstract base holding a motion layout and its title and subtitle text views, with no bindable
 * variables. The subclass passes in the views it mapped, and this class only stores them.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class MotionTextBinding extends ViewDataBinding {
    @NonNull
    public final MaterialTextView subtitleView;
    @NonNull
    public final MotionLayout motionLayout;
    @NonNull
    public final MaterialTextView titleView;

    protected MotionTextBinding(Object bindingComponent, View root, int localFieldCount, MaterialTextView titleView, MaterialTextView subtitleView, MotionLayout motionLayout) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.motionLayout = motionLayout;
    }
}
