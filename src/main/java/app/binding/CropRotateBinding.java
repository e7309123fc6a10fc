/*
 * Declares typed view references for the crop_rotate layout on top of androidx data binding's
 * ViewDataBinding. A concrete subclass passes each view into the constructor, which stores them in
 * final fields. The static inflate methods build the binding from the layout id. A
 * ProcessingViewModel is held in a protected field that the subclass writes through setViewModel
 * and that getViewModel returns as is.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class CropRotateBinding extends androidx.databinding.ViewDataBinding {
	@NonNull
	public final com.google.android.material.appbar.AppBarLayout appBar;
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	@NonNull
	public final android.widget.LinearLayout flipLayout;
	@NonNull
	public final android.widget.LinearLayout cropModeLayout;
	@NonNull
	public final android.widget.LinearLayout aspectLayout;
	@NonNull
	public final android.widget.LinearLayout rotateLayout;
	@NonNull
	public final com.talrevex.photoeditor.editorcustomView.editorrotatedAndCropLib.editorview.editorwidget.PEHorizontalProgressWheelView rotateWheel;
	@NonNull
	public final android.widget.LinearLayout resetLayout;
	@NonNull
	public final com.talrevex.photoeditor.editorcustomView.editorrotatedAndCropLib.editorview.PEUCropView cropView;
	@NonNull
	public final com.google.android.material.appbar.MaterialToolbar toolbar;
	/**
	 * Stays null until a subclass's setViewModel stores a model, so callers of getViewModel must
	 * handle null.
	 */
	@Nullable
	protected app.viewmodel3.ProcessingViewModel viewModel;

	@SuppressWarnings("unchecked")
	protected CropRotateBinding(@Nullable final Object component, @NonNull final View root, final int fieldCount, final com.google.android.material.appbar.AppBarLayout appBar, final androidx.constraintlayout.widget.ConstraintLayout rootLayout, final android.widget.LinearLayout flipLayout, final android.widget.LinearLayout rotateLayout, final android.widget.LinearLayout cropModeLayout, final android.widget.LinearLayout aspectLayout, final android.widget.LinearLayout resetLayout, final com.talrevex.photoeditor.editorcustomView.editorrotatedAndCropLib.editorview.editorwidget.PEHorizontalProgressWheelView rotateWheel, final com.google.android.material.appbar.MaterialToolbar toolbar, final com.talrevex.photoeditor.editorcustomView.editorrotatedAndCropLib.editorview.PEUCropView cropView) {
		// fieldCount tells the base class how many observable sources the subclass may register.
		// The view arguments arrive in a different order from the field declarations, so a
		// subclass must follow the parameter list, not the field list.
		super(component, root, fieldCount);
		this.appBar = appBar;
		this.rootLayout = rootLayout;
		this.flipLayout = flipLayout;
		this.rotateLayout = rotateLayout;
		this.cropModeLayout = cropModeLayout;
		this.aspectLayout = aspectLayout;
		this.resetLayout = resetLayout;
		this.rotateWheel = rotateWheel;
		this.toolbar = toolbar;
		this.cropView = cropView;
	}

	@Nullable
	public app.viewmodel3.ProcessingViewModel getViewModel() {
		return viewModel;
	}

	public abstract void setViewModel(@Nullable app.viewmodel3.ProcessingViewModel viewModel);

	@NonNull
	public static CropRotateBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
			final boolean attachToRoot) {
		// Delegates to the four-argument overload with the default component from DataBindingUtil,
		// for callers that supply none.
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static CropRotateBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
			final boolean attachToRoot, @Nullable final Object bindingComponent) {
		// inflateInternal inflates the layout under root, attaching it only when attachToRoot is
		// true, and returns the binding created for it. The cast succeeds only when that binding
		// is a CropRotateBinding subtype.
		return ((CropRotateBinding) inflateInternal(inflater, app.launch.LayoutIds.crop_rotate, root, attachToRoot, bindingComponent));
	}
}
