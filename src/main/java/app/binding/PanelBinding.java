/*
 * Defines a binding for the panel layout that holds no view references, only two bound variables:
 * an EmojiClickHandler and a StickerData item. A concrete subclass implements the two setters. The
 * static inflate methods inflate the panel layout and cast the resulting binding to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adapters.EmojiClickHandler;
import app.model.StickerData;

public abstract class PanelBinding extends androidx.databinding.ViewDataBinding {
	/**
	 * Both variables stay null until the subclass's setters store them.
	 */
	@Nullable
	protected EmojiClickHandler settingsViewModel;
	@Nullable
	protected StickerData itemViewModel;

	protected PanelBinding(@Nullable final Object component, @NonNull final View root,
			final int fieldCount) {
		super(component, root, fieldCount);
	}

	public abstract void setSettingsViewModel(@Nullable EmojiClickHandler settingsViewModel);

	public abstract void setItemViewModel(@Nullable StickerData itemViewModel);

	@NonNull
	public static PanelBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
			final boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static PanelBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
			final boolean attachToRoot, @Nullable final Object bindingComponent) {
		return ((PanelBinding) inflateInternal(inflater, app.launch.LayoutIds.panel, root, attachToRoot, bindingComponent));
	}
}
