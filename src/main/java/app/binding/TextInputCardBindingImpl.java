/*
 * Implements the text input card binding, which has no variables or observed fields. The
 * constructor collects the root, card and input views from a three-slot bindings array and
 * schedules one rebind. executeBindings only clears the dirty flag, because nothing is bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.launch.IdRes;

public class TextInputCardBindingImpl extends TextInputCardBinding {

	@Nullable
	private static final IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(IdRes.cardView, 1);
		sViewsWithIds.put(IdRes.inputText, 2);
	}

	private long mDirtyFlags = -1L;

	public TextInputCardBindingImpl(@Nullable final androidx.databinding.DataBindingComponent component, @NonNull final View root) {
		// Slot 0 is the root layout. Slots 1 and 2 come from the id table above.
		this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
	}

	private TextInputCardBindingImpl(final androidx.databinding.DataBindingComponent component, final View root,
			final Object[] bindings) {
		super(component, root, 0, ((androidx.cardview.widget.CardView) bindings[1]),
				((com.google.android.material.textfield.TextInputEditText) bindings[2]),
				((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]));
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// With no bound expressions, the pass only clears the flags, so hasPendingBindings
			// then returns false.
			mDirtyFlags = 0;
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as accepted, and the value is ignored.
        return true;
    }
}
