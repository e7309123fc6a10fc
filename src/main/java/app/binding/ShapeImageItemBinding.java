/*
 * Gives typed access to a list item's shapeable image view and title text, both stored once by the
 * constructor from views the subclass passes in.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ShapeImageItemBinding extends androidx.databinding.ViewDataBinding {
	@NonNull
	public final com.google.android.material.imageview.ShapeableImageView imageView;
	@NonNull
	public final android.widget.TextView titleText;

	@SuppressWarnings("unchecked")
	protected ShapeImageItemBinding(@Nullable final Object component, @NonNull final View root, final int fieldCount, final com.google.android.material.imageview.ShapeableImageView imageView, final android.widget.TextView titleText) {
		// fieldCount is passed on to ViewDataBinding, which sizes its observable-field slots from
		// it.
		super(component, root, fieldCount);
		this.imageView = imageView;
		this.titleText = titleText;
	}

}
