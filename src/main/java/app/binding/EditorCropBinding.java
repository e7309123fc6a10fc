/*
 * Exposes typed references to the views of the editor_crop layout: the crop image view, the
 * toolbar and app bar, and a set of row layouts, image buttons and text labels. A concrete
 * subclass such as EditorCropBindingImpl supplies these views to the constructor. It also
 * implements setViewModel, which stores a CropViewModel in the protected field and schedules a
 * rebind. Both inflate overloads inflate the layout by id and cast the binding the library creates
 * for it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class EditorCropBinding extends androidx.databinding.ViewDataBinding {
	@NonNull
	public final com.google.android.material.appbar.AppBarLayout appBar;
	@NonNull
	public final com.isseiaoki.simplecropview.CropImageView cropImageView;
	@NonNull
	public final android.widget.LinearLayout cropModeLayout;
	@NonNull
	public final android.widget.TextView cropLabel;
	@NonNull
	public final android.widget.LinearLayout cropRatioLayout;
	@NonNull
	public final android.widget.LinearLayout flipLayout;
	@NonNull
	public final android.widget.TextView flipLabel;
	@NonNull
	public final android.widget.ImageView flipHorizontalButton;
	@NonNull
	public final android.widget.ImageView flipVerticalButton;
	@NonNull
	public final android.widget.LinearLayout rotateLayout;
	@NonNull
	public final android.widget.TextView rotateLabel;
	@NonNull
	public final android.widget.ImageView rotateLeftButton;
	@NonNull
	public final android.widget.ImageView rotateRightButton;
	@NonNull
	public final android.widget.LinearLayout aspectLayout;
	@NonNull
	public final android.widget.TextView zoomLabel;
	@NonNull
	public final android.widget.ImageView zoomInButton;
	@NonNull
	public final android.widget.ImageView zoomOutButton;
	@NonNull
	public final android.widget.LinearLayout saveLayout;
	@NonNull
	public final android.widget.TextView saveLabel;
	@NonNull
	public final android.widget.LinearLayout resetLayout;
	@NonNull
	public final android.widget.TextView resetLabel;
	@NonNull
	public final com.google.android.material.appbar.MaterialToolbar toolbar;
	/**
	 * Written by the subclass's setViewModel and read in its executeBindings to drive the
	 * loading-state visibility; null means no model is bound.
	 */
	@Nullable
	protected app.viewmodel3.CropViewModel viewModel;

	@SuppressWarnings("unchecked")
	protected EditorCropBinding(@Nullable final Object component, @NonNull final View root, final int fieldCount, final com.google.android.material.appbar.AppBarLayout appBar, final com.isseiaoki.simplecropview.CropImageView cropImageView, final android.widget.LinearLayout cropRatioLayout, final android.widget.ImageView flipHorizontalButton, final android.widget.ImageView flipVerticalButton, final android.widget.ImageView rotateLeftButton, final android.widget.ImageView rotateRightButton, final android.widget.ImageView zoomInButton, final android.widget.ImageView zoomOutButton, final android.widget.LinearLayout cropModeLayout, final android.widget.LinearLayout aspectLayout, final android.widget.LinearLayout rotateLayout, final android.widget.LinearLayout flipLayout, final android.widget.LinearLayout saveLayout, final android.widget.LinearLayout resetLayout, final com.google.android.material.appbar.MaterialToolbar toolbar, final android.widget.TextView cropLabel, final android.widget.TextView rotateLabel, final android.widget.TextView flipLabel, final android.widget.TextView zoomLabel, final android.widget.TextView saveLabel, final android.widget.TextView resetLabel) {
		// Each argument is assigned without any null check, so the caller must pass the views from
		// the inflated layout in exactly this parameter order, which differs from the field order.
		super(component, root, fieldCount);
		this.appBar = appBar;
		this.cropImageView = cropImageView;
		this.cropRatioLayout = cropRatioLayout;
		this.flipHorizontalButton = flipHorizontalButton;
		this.flipVerticalButton = flipVerticalButton;
		this.rotateLeftButton = rotateLeftButton;
		this.rotateRightButton = rotateRightButton;
		this.zoomInButton = zoomInButton;
		this.zoomOutButton = zoomOutButton;
		this.cropModeLayout = cropModeLayout;
		this.aspectLayout = aspectLayout;
		this.rotateLayout = rotateLayout;
		this.flipLayout = flipLayout;
		this.saveLayout = saveLayout;
		this.resetLayout = resetLayout;
		this.toolbar = toolbar;
		this.cropLabel = cropLabel;
		this.rotateLabel = rotateLabel;
		this.flipLabel = flipLabel;
		this.zoomLabel = zoomLabel;
		this.saveLabel = saveLabel;
		this.resetLabel = resetLabel;
	}

	/**
	 * The implementation marks the binding dirty and requests a rebind, so the views change when
	 * that rebind runs rather than inside this call.
	 */
	public abstract void setViewModel(@Nullable app.viewmodel3.CropViewModel viewModel);

	@NonNull
	public static EditorCropBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
			final boolean attachToRoot) {
		// Delegates to the four-argument overload with the default component from DataBindingUtil.
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static EditorCropBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
			final boolean attachToRoot, @Nullable final Object bindingComponent) {
		// The cast depends on the binding created for this layout id being an EditorCropBinding
		// subtype, such as EditorCropBindingImpl.
		return ((EditorCropBinding) inflateInternal(inflater, app.launch.LayoutIds.editor_crop, root, attachToRoot, bindingComponent));
	}
}
