/*
 * Holds typed references to the views of an image settings screen: app bar and toolbar, title and
 * subtitle texts, an image view and a frame layout, and positive and negative buttons. The fields
 * are assigned once in the constructor and exposed as public final references. No bound variable
 * is declared, so these views change only through code that holds the binding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ImageSettingsBinding extends androidx.databinding.ViewDataBinding {
	@NonNull
	public final com.google.android.material.appbar.AppBarLayout appBar;
	@NonNull
	public final com.google.android.material.imageview.ShapeableImageView imageView;
	@NonNull
	public final android.widget.FrameLayout frameLayout;
	@NonNull
	public final com.google.android.material.button.MaterialButton negativeButton;
	@NonNull
	public final com.google.android.material.button.MaterialButton positiveButton;
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	@NonNull
	public final android.widget.TextView subtitleText;
	@NonNull
	public final android.widget.TextView titleText;
	@NonNull
	public final com.google.android.material.appbar.MaterialToolbar toolbar;

	@SuppressWarnings("unchecked")
	protected ImageSettingsBinding(@Nullable final Object component, @NonNull final View root, final int fieldCount, final com.google.android.material.appbar.AppBarLayout appBar, final androidx.constraintlayout.widget.ConstraintLayout rootLayout, final android.widget.TextView titleText, final android.widget.TextView subtitleText, final com.google.android.material.imageview.ShapeableImageView imageView, final android.widget.FrameLayout frameLayout, final com.google.android.material.button.MaterialButton positiveButton, final com.google.android.material.button.MaterialButton negativeButton, final com.google.android.material.appbar.MaterialToolbar toolbar) {
		// Each argument is stored unchecked into the field of the same name. The @NonNull on the
		// fields therefore depends on the subclass passing views found in the layout.
		super(component, root, fieldCount);
		this.appBar = appBar;
		this.rootLayout = rootLayout;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.imageView = imageView;
		this.frameLayout = frameLayout;
		this.positiveButton = positiveButton;
		this.negativeButton = negativeButton;
		this.toolbar = toolbar;
	}

}
