/*
 * Binds the editor_crop layout to a CropViewModel, showing exactly one of the crop image view and
 * a circular progress indicator according to the model's loading LiveData. Setting the model, or a
 * change in that LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the flags under the lock, re-reads the LiveData, registers it as local field 0
 * and applies both visibilities. onFieldChange is where the base class reports changes in the
 * registered LiveData.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.isseiaoki.simplecropview.CropImageView;

import app.launch.BindingFields;
import app.launch.IdRes;

public class EditorCropBindingImpl extends EditorCropBinding {

	@Nullable
	private static final IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Maps each view id to its slot in the array built by mapBindings. Slots 0 to 2 hold the
		// root layout, the crop image view and the progress indicator, as the constructor reads
		// them, so this table starts at 3.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(IdRes.appBar, 3);
		sViewsWithIds.put(IdRes.toolbar, 4);
		sViewsWithIds.put(IdRes.cropRatioLayout, 5);
		sViewsWithIds.put(IdRes.resetLayout, 6);
		sViewsWithIds.put(IdRes.zoomOutButton, 7);
		sViewsWithIds.put(IdRes.resetLabel, 8);
		sViewsWithIds.put(IdRes.cropModeLayout, 9);
		sViewsWithIds.put(IdRes.flipHorizontalButton, 10);
		sViewsWithIds.put(IdRes.cropLabel, 11);
		sViewsWithIds.put(IdRes.rotateLayout, 12);
		sViewsWithIds.put(IdRes.rotateLeftButton, 13);
		sViewsWithIds.put(IdRes.flipLabel, 14);
		sViewsWithIds.put(IdRes.flipLayout, 15);
		sViewsWithIds.put(IdRes.rotateRightButton, 16);
		sViewsWithIds.put(IdRes.zoomLabel, 17);
		sViewsWithIds.put(IdRes.aspectLayout, 18);
		sViewsWithIds.put(IdRes.flipVerticalButton, 19);
		sViewsWithIds.put(IdRes.rotateLabel, 20);
		sViewsWithIds.put(IdRes.saveLayout, 21);
		sViewsWithIds.put(IdRes.zoomInButton, 22);
		sViewsWithIds.put(IdRes.saveLabel, 23);
	}

	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	@NonNull
	private final com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator;
	// 0x1: loading state changed, 0x2: view model set, 0x4: full rebind
	private long mDirtyFlags = -1L;

	public EditorCropBindingImpl(@Nullable final androidx.databinding.DataBindingComponent component, @NonNull final View root) {
		// 24 is the size of the bindings array: slots 0 through 23, matching the highest index in
		// sViewsWithIds.
		this(component, root, mapBindings(component, root, 24, sIncludes, sViewsWithIds));
	}

	private EditorCropBindingImpl(final androidx.databinding.DataBindingComponent component, final View root,
			final Object[] bindings) {
		// 1 is the number of observable fields, because local field 0, the loading LiveData, is
		// the only one this binding registers.
		super(component, root, 1, ((AppBarLayout) (bindings[3])), ((CropImageView) (bindings[1])),
				((LinearLayout) (bindings[5])), ((ImageView) (bindings[10])), ((ImageView) (bindings[19])),
				((ImageView) (bindings[13])), ((ImageView) (bindings[16])), ((ImageView) (bindings[22])),
				((ImageView) (bindings[7])), ((LinearLayout) (bindings[9])), ((LinearLayout) (bindings[18])),
				((LinearLayout) (bindings[12])), ((LinearLayout) (bindings[15])), ((LinearLayout) (bindings[21])),
				((LinearLayout) (bindings[6])), ((MaterialToolbar) (bindings[4])), ((TextView) (bindings[11])),
				((TextView) (bindings[20])), ((TextView) (bindings[14])), ((TextView) (bindings[17])),
				((TextView) (bindings[23])), ((TextView) (bindings[8])));
		// These views were found through their tags during mapBindings. The tags are cleared once
		// the views are held in fields.
		this.cropImageView.setTag(null);
		this.rootLayout = ((ConstraintLayout) (bindings[0]));
		this.rootLayout.setTag(null);
		this.progressIndicator = ((CircularProgressIndicator) (bindings[2]));
		this.progressIndicator.setTag(null);
		setRootTag(root);
		// Sets the full-rebind bit, so the first executeBindings applies the initial visibilities
		// even before any view model is set.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any set bit counts as pending, including the -1 starting value that exists before
			// the constructor's invalidateAll runs.
			return mDirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs. Bit 4 alone is enough, because every update in
			// executeBindings tests the combined mask 7.
			mDirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		switch (localFieldId) {
		case 0:
			return onChangeLoadingState(((LiveData<Boolean>) object), fieldId);
		}
		return false;
	}

	private boolean onChangeLoadingState(final LiveData<Boolean> viewModelLoadingState, final int fieldId) {
		// Only a whole-object change is acted on. Any other field id leaves the flags unchanged
		// and returns false, so no rebind follows.
		if (fieldId == BindingFields._all) {
			synchronized (this) {
				mDirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setViewModel(@Nullable final app.viewmodel3.CropViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 2L;
		}
		// Notifies listeners under this binding's variable id before scheduling the rebind that
		// will read the new model's LiveData.
		notifyPropertyChanged(BindingFields.cropViewModel);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			// The flags are copied and zeroed under the lock, so a change that arrives during the
			// rebind sets fresh bits for the next pass instead of being lost.
			mDirtyFlags = 0;
		}
		final app.viewmodel3.CropViewModel viewModel = this.viewModel;
		final LiveData<Boolean> viewModelLoadingState;
		int androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingStateViewGONEViewVISIBLE = 0;

		Boolean viewModelLoadingStateGet = null;
		final boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingState;
		int androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingStateViewVISIBLEViewGONE = 0;
		if ((dirtyFlags & 7) != 0) {

			if (viewModel != null) {
				viewModelLoadingState = viewModel.getLoadingState();
			} else {
				viewModelLoadingState = null;
			}
			// Slot 0 is re-registered on every pass. With a new model the observation moves to
			// that model's LiveData, and with a null model the slot is given null.
			updateLiveDataRegistration(0, viewModelLoadingState);

			if (viewModelLoadingState != null) {
				viewModelLoadingStateGet = viewModelLoadingState.getValue();
			}
			// safeUnbox turns a null Boolean into false, so a missing model or an unset LiveData
			// counts as not loading. For example, with no model the crop view becomes VISIBLE and
			// the indicator GONE.
			androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingState = safeUnbox(viewModelLoadingStateGet);
			if ((dirtyFlags & 7) != 0) {
				if (androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingState) {
					dirtyFlags |= 0x10L;
					dirtyFlags |= 0x40L;
				} else {
					dirtyFlags |= 8L;
					dirtyFlags |= 0x20L;
				}
			}
			androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingStateViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingState
					? View.VISIBLE
					: View.GONE;
			androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingStateViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingState
					? View.GONE
					: View.VISIBLE;
		}

		if ((dirtyFlags & 7) != 0) {

			// While loading, the progress indicator replaces the crop view
			this.cropImageView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingStateViewGONEViewVISIBLE);

			this.progressIndicator.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingStateViewVISIBLEViewGONE);
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		if (BindingFields.cropViewModel == variableId) {
			setViewModel((app.viewmodel3.CropViewModel) variable);
			return true;
		}
		return false;
	}
}
