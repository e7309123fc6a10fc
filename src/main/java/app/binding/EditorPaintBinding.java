/*
 * Holds typed references to the views of the paint editor screen: a PhotoEditorView, a tab layout,
 * a title text, the toolbar and content layouts, and two nested bindings for the brush and eraser
 * tool panels. The concrete subclass passes these in through the constructor and implements
 * setViewModel for a PaintViewModel. That model is kept in the protected field declared here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class EditorPaintBinding extends androidx.databinding.ViewDataBinding {
	@NonNull
	public final com.google.android.material.appbar.AppBarLayout appBar;
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
	/**
	 * This is the binding of an included layout rather than a view. The subclass forwards its view
	 * model, lifecycle owner, invalidation and pending-binding checks to it.
	 */
	@NonNull
	public final SliderRecyclerBinding paintBrushTool;
	@NonNull
	public final SliderTextBinding paintEraserTool;
	@NonNull
	public final android.widget.TextView titleText;
	@NonNull
	public final ja.burhanrashid52.photoeditor.PhotoEditorView photoEditorView;
	@NonNull
	public final com.google.android.material.tabs.TabLayout tabLayout;
	@NonNull
	public final android.widget.LinearLayout toolsLayout;
	@NonNull
	public final com.google.android.material.appbar.MaterialToolbar toolbar;
	/**
	 * Set by the subclass and pushed into both tool bindings during its executeBindings; null is
	 * passed on as null.
	 */
	@Nullable
	protected app.viewmodel3.PaintViewModel viewModel;

	@SuppressWarnings("unchecked")
	protected EditorPaintBinding(@Nullable final Object component, @NonNull final View root, final int fieldCount, final com.google.android.material.appbar.AppBarLayout appBar, final SliderRecyclerBinding paintBrushTool, final SliderTextBinding paintEraserTool, final androidx.constraintlayout.widget.ConstraintLayout contentLayout, final android.widget.TextView titleText, final com.google.android.material.tabs.TabLayout tabLayout, final android.widget.LinearLayout toolsLayout, final ja.burhanrashid52.photoeditor.PhotoEditorView photoEditorView, final com.google.android.material.appbar.MaterialToolbar toolbar) {
		super(component, root, fieldCount);
		this.appBar = appBar;
		this.paintBrushTool = paintBrushTool;
		this.paintEraserTool = paintEraserTool;
		this.contentLayout = contentLayout;
		this.titleText = titleText;
		this.tabLayout = tabLayout;
		this.toolsLayout = toolsLayout;
		this.photoEditorView = photoEditorView;
		this.toolbar = toolbar;
	}

	public abstract void setViewModel(@Nullable app.viewmodel3.PaintViewModel viewModel);

}
