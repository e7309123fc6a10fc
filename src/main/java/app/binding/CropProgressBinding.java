/*
 * Binds the crop screen to a ProcessingViewModel and sets two views to opposite visibilities from
 * its saving LiveData. setViewModel() stores the model and requests a rebind. executeBindings()
 * then fetches getSaving(), registers it as observed local field 0, and shows either the progress
 * indicator or the crop view. When that LiveData changes later, onFieldChange() hands the change
 * to onChangeViewModelData(), so the next pass repeats the lookup. Views with ids but no
 * expressions are only looked up and passed on to CropRotateBinding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.talrevex.photoeditor.editorcustomView.editorrotatedAndCropLib.editorview.PEUCropView;
import com.talrevex.photoeditor.editorcustomView.editorrotatedAndCropLib.editorview.editorwidget.PEHorizontalProgressWheelView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.launch.BindingFields;
import app.launch.IdRes;
import app.viewmodel3.ProcessingViewModel;

/**
 * Binding implementation of CropRotateBinding. While the ProcessingViewModel reports saving,
 * the progress indicator is shown and the crop view is hidden.
 */

public class CropProgressBinding extends CropRotateBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot in _bindings, here slots 3 to 11. Slots 0 to 2 are the views
        // this binding updates or holds itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.cropAppBar, 3);
        sViewsWithIds.put(IdRes.toolbar, 4);
        sViewsWithIds.put(IdRes.cropContent, 5);
        sViewsWithIds.put(IdRes.cropProgressWheel, 6);
        sViewsWithIds.put(IdRes.cropFirstOption, 7);
        sViewsWithIds.put(IdRes.cropThirdOption, 8);
        sViewsWithIds.put(IdRes.cropFourthOption, 9);
        sViewsWithIds.put(IdRes.cropSecondOption, 10);
        sViewsWithIds.put(IdRes.cropFifthOption, 11);
    }

    private final ConstraintLayout rootLayout3;

    private final CircularProgressIndicator progressIndicator;

    /**
     * Flag bits are 0x1 for saving data changed, 0x2 for view model replaced and 0x4 for full
     * rebind. invalidateAll() in the constructor sets it to 0x4.
     */
    private long dirtyFlags = -1L;

    public CropProgressBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // Twelve slots: 0 is the root, 1 the crop view, 2 the progress indicator, and 3 to 11 come
        // from the id table.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 12, sIncludes, sViewsWithIds));
    }

    private CropProgressBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // One observed field: local field 0 holds the saving LiveData registered in executeBindings().
        super(_bindingComponent, _root, 1
                , (AppBarLayout) _bindings[3]
                , (ConstraintLayout) _bindings[5]
                , (LinearLayout) _bindings[7]
                , (LinearLayout) _bindings[10]
                , (LinearLayout) _bindings[8]
                , (LinearLayout) _bindings[9]
                , (LinearLayout) _bindings[11]
                , (PEHorizontalProgressWheelView) _bindings[6]
                , (MaterialToolbar) _bindings[4]
                , (PEUCropView) _bindings[1]
        );
        this.rootLayout3 = (ConstraintLayout) _bindings[0];
        this.rootLayout3.setTag(null);
        this.progressIndicator = (CircularProgressIndicator) _bindings[2];
        this.progressIndicator.setTag(null);
        // cropView has its tag cleared with the other bound views because executeBindings() sets
        // its visibility.
        this.cropView.setTag(null);
        setRootTag(_root);
        // Schedules the first pass, which registers the saving LiveData and sets both
        // visibilities.
        invalidateAll();
    }

    private boolean onChangeViewModelData(LiveData<Boolean> viewModelData, int fieldId) {
        // A change marks the data dirty only when it is reported under BindingFields._all.
        // Other field ids are ignored and return false.
        if (fieldId == BindingFields._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ProcessingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingFields.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean viewModelDataSaving;
        int lowerData1ViewVisibleGone;
        int viewModelDataSavingViewVisible;

        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ProcessingViewModel viewModel = this.viewModel;

        // Any of the three bits triggers a full recompute, because a replaced model can bring a
        // different LiveData.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Boolean> viewModelData = null;

            // A null model leaves the LiveData null, which reads as not saving.
            if (viewModel != null) {
                viewModelData = viewModel.getSaving();
            }

            // Registering again on each pass moves the observer to the current LiveData, or drops
            // it when the LiveData is null, so later changes keep arriving through
            // onFieldChange().
            updateLiveDataRegistration(0, viewModelData);

            Boolean viewModelDataSavingViewVisibleObj = (viewModelData != null) ? viewModelData.getValue() : null;
            // safeUnbox turns null into false. For example, a LiveData with no value yet gives
            // null, so saving is false, the indicator becomes GONE and the crop view VISIBLE.
            viewModelDataSaving = ViewDataBinding.safeUnbox(viewModelDataSavingViewVisibleObj);

            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= viewModelDataSaving ? 0x10L : 0x8L;
                dirtyFlags |= viewModelDataSaving ? 0x40L : 0x20L;
            }

            // While saving, the crop view is hidden and the indicator is shown; the two always
            // take opposite states.
            lowerData1ViewVisibleGone = viewModelDataSaving ? View.GONE : View.VISIBLE;
            viewModelDataSavingViewVisible = viewModelDataSaving ? View.VISIBLE : View.GONE;
        } else {
            // Placeholder values only; the visibility block below is skipped under the same mask
            // test.
            viewModelDataSaving = false;
            lowerData1ViewVisibleGone = 0;
            viewModelDataSavingViewVisible = 0;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.progressIndicator.setVisibility(viewModelDataSavingViewVisible);
            this.cropView.setVisibility(lowerData1ViewVisibleGone);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not ORed, so this discards other pending bits. 0x4 alone still passes the
            // 0x7 test.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast relies on local field 0 only ever holding the LiveData registered in
                // executeBindings().
                return onChangeViewModelData((LiveData<Boolean>) variable, fieldId);
        }
        // No other local field is observed by this binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the view-model id is accepted; other ids return false.
        if (BindingFields.viewModel == variableId) {
            setViewModel((ProcessingViewModel) variable);
            return true;
        }
        return false;
    }
}
