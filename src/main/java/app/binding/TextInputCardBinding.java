/*
 * Holds typed references to a card, its text input field and the root constraint layout of the
 * text_input_card layout. Both inflate overloads inflate with no parent and without attaching, so
 * the caller adds the root view to a container itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TextInputCardBinding extends androidx.databinding.ViewDataBinding {
	@NonNull
	public final androidx.cardview.widget.CardView cardView;
	@NonNull
	public final com.google.android.material.textfield.TextInputEditText inputText;
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	@SuppressWarnings("unchecked")
	protected TextInputCardBinding(@Nullable final Object component, @NonNull final View root, final int fieldCount, final androidx.cardview.widget.CardView cardView, final com.google.android.material.textfield.TextInputEditText inputText, final androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
		super(component, root, fieldCount);
		this.cardView = cardView;
		this.inputText = inputText;
		this.rootLayout = rootLayout;
	}

	@NonNull
	public static TextInputCardBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static TextInputCardBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final Object bindingComponent) {
		// Inflating with a null parent means no parent supplies layout params for the root view
		// when it is created.
		return ((TextInputCardBinding) inflateInternal(inflater, app.launch.LayoutIds.text_input_card, null, false, bindingComponent));
	}
}
