/*
 * Binds the paint editor layout to a PaintViewModel and forwards the same model to the two
 * included tool bindings. Setting the model, or a change in any of six observed sources, sets bits
 * in mDirtyFlags. The sources are the loading, brush-visibility, title and subtitle LiveData and
 * the two tool bindings. executeBindings copies those bits and recomputes only what depends on
 * them: the progress indicator's visibility, the title text, and a fixed string on the photo
 * editor view. hasPendingBindings, invalidateAll and setLifecycleOwner all cascade to the included
 * bindings, so the three act as one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import app.launch.BindingFields;
import app.launch.IdRes;
import app.launch.StringResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

public class EditorPaintBindingImpl extends EditorPaintBinding {

	@Nullable
	private static final IncludedLayouts sIncludes;

	static {
		// The view in slot 4, the tools layout, includes the brush and eraser tool layouts, whose
		// bindings are placed in slots 5 and 6.
		sIncludes = new IncludedLayouts(11);
		sIncludes.setIncludes(4, new String[] { "painting_brush_tool", "painting_eraser_tool" },
				new int[] { 5, 6 }, new int[] { app.launch.LayoutIds.painting_brush_tool, app.launch.LayoutIds.painting_eraser_tool });
	}

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Views found by id fill slots 7 to 10. Slots 0 to 6 hold the root, photo editor view,
		// title text, progress indicator, tools layout and the two included bindings, as the
		// constructor reads them.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(IdRes.appBar, 7);
		sViewsWithIds.put(IdRes.toolbar, 8);
		sViewsWithIds.put(IdRes.contentLayout, 9);
		sViewsWithIds.put(IdRes.tabLayout, 10);
	}

	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	@NonNull
	private final com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator;
	// 0x1 loading state, 0x2 brush tool, 0x4 title data, 0x8 brush visibility, 0x10 subtitle data,
	// 0x20 eraser tool, 0x40 view model, 0x80 full rebind
	private long mDirtyFlags = -1L;

	public EditorPaintBindingImpl(@Nullable final androidx.databinding.DataBindingComponent component, @NonNull final View root) {
		// 11 is the bindings array size, covering slots 0 through 10.
		this(component, root, mapBindings(component, root, 11, sIncludes, sViewsWithIds));
	}

	private EditorPaintBindingImpl(final androidx.databinding.DataBindingComponent component, final View root,
			final Object[] bindings) {
		// 6 observable fields, local ids 0 to 5, which match the cases handled in onFieldChange.
		super(component, root, 6, ((AppBarLayout) (bindings[7])), ((SliderRecyclerBinding) (bindings[5])),
				((SliderTextBinding) (bindings[6])), ((ConstraintLayout) (bindings[9])),
				((TextView) (bindings[2])), ((TabLayout) (bindings[10])), ((LinearLayout) (bindings[4])),
				((PhotoEditorView) (bindings[1])), ((MaterialToolbar) (bindings[8])));
		// Registers both included bindings as contained in this one.
		setContainedBinding(this.paintBrushTool);
		setContainedBinding(this.paintEraserTool);
		this.rootLayout = ((ConstraintLayout) (bindings[0]));
		this.rootLayout.setTag(null);
		this.progressIndicator = ((CircularProgressIndicator) (bindings[3]));
		this.progressIndicator.setTag(null);
		this.titleText.setTag(null);
		this.toolsLayout.setTag(null);
		this.photoEditorView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in either included binding counts as pending here, because executeBindings
		// runs both bindings in the same pass.
		if (this.paintBrushTool.hasPendingBindings()) {
			return true;
		}
		if (this.paintEraserTool.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x80 alone triggers every recompute, because every mask tested in
			// executeBindings (0xdd, 0xc1, 0xdc, 0xc0 and 0x80) includes it.
			mDirtyFlags = 128L;
		}
		this.paintBrushTool.invalidateAll();
		this.paintEraserTool.invalidateAll();
		requestRebind();
	}

	@Override
	public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
		// The included bindings get the same owner, so the LiveData they observe follows the same
		// lifecycle as this binding.
		super.setLifecycleOwner(lifecycleOwner);
		this.paintBrushTool.setLifecycleOwner(lifecycleOwner);
		this.paintEraserTool.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		switch (localFieldId) {
		// Local field 0 is the loading LiveData, 2 the title, 3 brush visibility and 4 the
		// subtitle, as registered in executeBindings; 1 and 5 are the tool bindings. Each handler
		// sets its own bit, and only on a whole-object change.
		case 0:
			return onChangeLoadingState(((LiveData<Boolean>) object), fieldId);
		case 1:
			return onChangePaintBrushTool(((SliderRecyclerBinding) object), fieldId);
		case 2:
			return onChangeSubtitleData(((LiveData<String>) object), fieldId);
		case 3:
			return onChangeBrushVisibility(((LiveData<Boolean>) object), fieldId);
		case 4:
			return onChangeTitleData(((LiveData<String>) object), fieldId);
		case 5:
			return onChangePaintEraserTool(((SliderTextBinding) object), fieldId);
		}
		return false;
	}

	private boolean onChangePaintBrushTool(final SliderRecyclerBinding paintBrushTool, final int fieldId) {
		if (fieldId == BindingFields._all) {
			synchronized (this) {
				mDirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeSubtitleData(final LiveData<String> viewModelSubtitleData, final int fieldId) {
		if (fieldId == BindingFields._all) {
			synchronized (this) {
				mDirtyFlags |= 4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeBrushVisibility(final LiveData<Boolean> viewModelBrushVisibility, final int fieldId) {
		if (fieldId == BindingFields._all) {
			synchronized (this) {
				mDirtyFlags |= 8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeLoadingState(final LiveData<Boolean> viewModelLoadingState, final int fieldId) {
		if (fieldId == BindingFields._all) {
			synchronized (this) {
				mDirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeTitleData(final LiveData<String> viewModelTitleData, final int fieldId) {
		if (fieldId == BindingFields._all) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangePaintEraserTool(final SliderTextBinding paintEraserTool, final int fieldId) {
		if (fieldId == BindingFields._all) {
			synchronized (this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setViewModel(@Nullable final app.viewmodel3.PaintViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(BindingFields.paintViewModel);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		final app.viewmodel3.PaintViewModel viewModel = this.viewModel;
		final LiveData<Boolean> viewModelLoadingState;

		Boolean viewModelLoadingStateGet = null;
		final boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingState;
		int androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingStateViewVISIBLEViewGONE = 0;
		final LiveData<Boolean> viewModelBrushVisibility;
		Boolean viewModelBrushVisibilityGet = null;
		boolean androidxDatabindingViewDataBindingSafeUnboxViewModelBrushVisibility = false;
		// 0xdd is the union of the loading mask 0xc1 and the brush-visibility mask 0xdc. This
		// block is therefore skipped when only a tool binding changed (0x2 or 0x20).
		if ((dirtyFlags & 0xddL) != 0) {

			// Loading visibility is recomputed on a full rebind (0x80), a new model (0x40) or a
			// loading change (0x1).
			if ((dirtyFlags & 0xc1L) != 0) {

				if (viewModel != null) {
					viewModelLoadingState = viewModel.getLoadingState();
				} else {
					viewModelLoadingState = null;
				}
				updateLiveDataRegistration(0, viewModelLoadingState);

				if (viewModelLoadingState != null) {
					viewModelLoadingStateGet = viewModelLoadingState.getValue();
				}
				// A null model or a null value unboxes to false, which hides the progress
				// indicator.
				androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingState = safeUnbox(viewModelLoadingStateGet);
				if ((dirtyFlags & 0xc1L) != 0) {
					if (androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingState) {
						dirtyFlags |= 0x200L;
					} else {
						dirtyFlags |= 0x100L;
					}
				}
				androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingStateViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingState
						? View.VISIBLE
						: View.GONE;
			}
			// Brush visibility decides which string the title shows. It is re-read when brush
			// visibility, either text source, the model or the full-rebind bit changes.
			if ((dirtyFlags & 0xdcL) != 0) {

				if (viewModel != null) {
					viewModelBrushVisibility = viewModel.getBrushVisibility();
				} else {
					viewModelBrushVisibility = null;
				}
				updateLiveDataRegistration(3, viewModelBrushVisibility);

				if (viewModelBrushVisibility != null) {
					viewModelBrushVisibilityGet = viewModelBrushVisibility.getValue();
				}
				androidxDatabindingViewDataBindingSafeUnboxViewModelBrushVisibility = safeUnbox(
						viewModelBrushVisibilityGet);
				if ((dirtyFlags & 0xdcL) != 0) {
					if (androidxDatabindingViewDataBindingSafeUnboxViewModelBrushVisibility) {
						// These local bits choose which text LiveData is read below: 0x800 for the
						// subtitle when the brush is visible, 0x400 for the title otherwise. Only
						// the chosen one is registered in this pass.
						dirtyFlags |= 0x800L;
					} else {
						dirtyFlags |= 0x400L;
					}
				}
			}
		}
		String viewModelTitleDataGet = null;
		if ((dirtyFlags & 0x400L) != 0) {

			final LiveData<String> viewModelTitleData;

			if (viewModel != null) {
				viewModelTitleData = viewModel.getTitleData();
			} else {
				viewModelTitleData = null;
			}
			updateLiveDataRegistration(2, viewModelTitleData);

			if (viewModelTitleData != null) {
				viewModelTitleDataGet = viewModelTitleData.getValue();
			}
		}

		String viewModelSubtitleDataGet = null;

		if ((dirtyFlags & 0x800L) != 0) {

			final LiveData<String> viewModelSubtitleData;

			if (viewModel != null) {
				viewModelSubtitleData = viewModel.getSubtitleData();
			} else {
				viewModelSubtitleData = null;
			}
			updateLiveDataRegistration(4, viewModelSubtitleData);

			if (viewModelSubtitleData != null) {
				viewModelSubtitleDataGet = viewModelSubtitleData.getValue();
			}
		}

		// Example: brush visibility true with subtitle "Brush" sets the title text to "Brush".
		// With brush visibility false the title data is shown instead. A null model or a null
		// value gives null text.
		String titleTextViewModelBrushVisibilityViewModelSubtitleDataTitleText = null;
		if ((dirtyFlags & 0xdcL) != 0) {

			if (androidxDatabindingViewDataBindingSafeUnboxViewModelBrushVisibility) {
				titleTextViewModelBrushVisibilityViewModelSubtitleDataTitleText = viewModelSubtitleDataGet;
			} else {
				titleTextViewModelBrushVisibilityViewModelSubtitleDataTitleText = viewModelTitleDataGet;
			}
		}

		// The tool bindings get the model on a full rebind or a model change, before
		// executeBindingsOn runs them at the end of this method.
		if ((dirtyFlags & 0xc0L) != 0) {

			this.paintBrushTool.setViewModel(viewModel);

			this.paintEraserTool.setViewModel(viewModel);
		}
		if ((dirtyFlags & 0xc1L) != 0) {

			this.progressIndicator.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingStateViewVISIBLEViewGONE);
		}
		if ((dirtyFlags & 0xdcL) != 0) {

			TextViewBindingAdapter.setText(this.titleText, titleTextViewModelBrushVisibilityViewModelSubtitleDataTitleText);
		}
		// The photo editor text comes from a fixed string resource, so it is applied only on a
		// full rebind.
		if ((dirtyFlags & 0x80L) != 0) {

			app.editor.PhotoEditorBindingAdapter.bindText(this.photoEditorView, this.photoEditorView.getResources()
					.getString(StringResources.photoEditorText));
		}
		// Runs the included bindings' pending work within this pass, after their view model was
		// updated above.
		executeBindingsOn(this.paintBrushTool);
		executeBindingsOn(this.paintEraserTool);
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Any other variable id returns false, telling the caller the variable was not accepted.
		if (BindingFields.paintViewModel == variableId) {
			setViewModel((app.viewmodel3.PaintViewModel) variable);
			return true;
		}
		return false;
	}
}
