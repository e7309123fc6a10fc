/*
 * Binds the label layout without variables. The first pass clears the title text and attaches one
 * click listener to the root; clicks then reach onClick(), which ignores them. The constructor
 * maps two views and ends with invalidateAll(), whose full-rebind bit 0x4 drives both steps.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.clicks.ClickHandlers;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding implementation of LabelBaseBinding. It clears the label text and installs a
 * click listener on the root layout whose callback does nothing.
 */

public class LabelBinding extends LabelBaseBinding implements ClickHandlers.ClickListener {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final View.OnClickListener clickListener;

    private long dirtyFlags = -1L;

    public LabelBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // Two slots: index 0 holds the root layout and index 1 the title.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 2, sIncludes, sViewsWithIds));
    }

    private LabelBinding(DataBindingComponent _bindingComponent, @NonNull View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0
                , (TextView) _bindings[1]
        );
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) _bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        // Callback id 1; onClick() never reads the id.
        this.clickListener = new app.clicks.ClickHandlers(this, 1);
        // Replaces the -1 start value with 0x4, so the first pass runs both branches of
        // executeBindings().
        invalidateAll();
    }

    @Override
    public final void onClick(int callbackId, View v) {
        // Clicks are ignored.
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }


        // 6 means 0x4 or 0x2. On the full rebind set by invalidateAll(), the title text is set to null.
        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, null);
        }
        // Only the full-rebind bit attaches the listener; 0x2 is covered by the text mask alone.
        if ((dirtyFlags & 4L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not ORed, so only the full-rebind bit remains pending.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Always false, since no field is observed.
        return false; }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }
}
