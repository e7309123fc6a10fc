/*
 * Binds a shape image item that has no variables and no observed fields. On a full rebind it
 * clears the image drawable and title text and attaches a click listener to the root layout. That
 * listener forwards to onClick, which does nothing, and setVariable accepts any id without storing
 * a value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.clicks.ClickHandlers;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ShapeImageItemBindingImpl extends ShapeImageItemBinding implements ClickHandlers.ClickListener {

	@Nullable
	private static final IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	@Nullable
	private final View.OnClickListener clickListener;
	private long mDirtyFlags = -1L;

	public ShapeImageItemBindingImpl(@Nullable final androidx.databinding.DataBindingComponent component, @NonNull final View root) {
		// 3 slots: 0 for the root layout, 1 for the image view, 2 for the title text. All are
		// located without an id table, since sViewsWithIds is null.
		this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
	}

	private ShapeImageItemBindingImpl(final androidx.databinding.DataBindingComponent component, final View root,
			final Object[] bindings) {
		super(component, root, 0, ((com.google.android.material.imageview.ShapeableImageView) bindings[1]),
				((android.widget.TextView) bindings[2]));
		this.imageView.setTag(null);
		this.rootLayout = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
		this.rootLayout.setTag(null);
		this.titleText.setTag(null);
		setRootTag(root);
		// Created before invalidateAll so the listener exists when the first executeBindings
		// attaches it. 1 is the source id passed back to onClick.
		this.clickListener = new ClickHandlers(this, 1);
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
			// Bit 0x8 is the only bit this class sets, and both masks in executeBindings (0x9 and
			// 0x8) include it.
			mDirtyFlags = 8L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}

		// Runs on the full-rebind bit, so the image and the title are reset to null each time
		// invalidateAll is called.
		if ((dirtyFlags & 0x9L) != 0) {

			ImageViewBindingAdapter.setImageDrawable(this.imageView, null);

			TextViewBindingAdapter.setText(this.titleText, null);
		}
		if ((dirtyFlags & 0x8L) != 0) {

			// Attached on each full rebind. Because the listener is a final field, the same
			// instance is reused every time.
			this.rootLayout.setOnClickListener(this.clickListener);
		}
	}

	@Override
	public final void onClick(final int sourceId, final View callbackArg_0) {
		// No click action is bound for this item
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return true;
	}
}
