/*
 * Shows a toolbar of transform tools plus rotate, mirror and flip buttons that change the puzzle
 * in the screen binding, each acting only while the shared view model's editable value is true.
 * Factory.create stores the view model and binding in static fields, and the lazy delegates read
 * those statics on first use rather than at construction. setupAdapter observes the view model's
 * tool list, and onDestroy clears the stored binding only when this fragment still holds it.
 */
package app.collage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.adapters.ToolbarAdapter;
import app.adapters.TransformClickHandler;
import app.binding.MainScreenBinding;
import app.binding.TransformBinding;
import app.launch.LayoutIds;
import app.model.CollageEditItemData;
import app.viewmodel3.CollageSelectorViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TransformFragment extends Fragment {
    private static CollageSelectorViewModel sharedViewModel;
    private static MainScreenBinding sharedProject;
    public static final Factory FACTORY = new Factory();
    private TransformBinding binding;

    private final String tag = TransformFragment.class.getSimpleName();

    /**
     * Evaluated on the first getValue(): for the view model that happens in onCreateView, for the
     * project only on the first transform click.
     */
    private final Lazy projectDelegate = LazyKt.lazy(() -> sharedProject);
    private final Lazy viewModelDelegate = LazyKt.lazy(() -> sharedViewModel);

    private MainScreenBinding getProject() {
        return (MainScreenBinding) projectDelegate.getValue();
    }

    private CollageSelectorViewModel getViewModel() {
        return (CollageSelectorViewModel) viewModelDelegate.getValue();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = DataBindingUtil.inflate(
                getLayoutInflater(),
                LayoutIds.transform,
                container,
                false
        );

        setupAdapter();

        // Editable is checked on every button click, so the buttons follow its current value.
        binding.rotateButton.setOnClickListener(v -> { if (editableNow()) rotateItem(); });
        binding.mirrorButton.setOnClickListener(v -> { if (editableNow()) mirrorItem(); });
        binding.flipButton.setOnClickListener(v -> { if (editableNow()) flipItem(); });


        return binding.getRoot();
    }

    private void setupAdapter() {
        ToolbarAdapter adapter = new ToolbarAdapter(
                new TransformClickHandler(it -> {
                    // An absent view model, LiveData or value counts as not editable, so the click
                    // is ignored.
                    boolean isEditable = getViewModel() != null
                            && getViewModel().getEditable() != null
                            && Boolean.TRUE.equals(getViewModel().getEditable().getValue());

                    if (!isEditable) return kotlin.Unit.INSTANCE;

                    // A tool value outside these three cases does nothing.
                    switch (it) {
                        case ROTATE -> rotateItem();
                        case MIRROR -> mirrorItem();
                        case FLIP -> flipItem();
                    }

                    return kotlin.Unit.INSTANCE;
                })
        );

        binding.recycler.setAdapter(adapter);

        // Without a view model or tool LiveData the toolbar stays empty, since nothing submits a
        // list.
        CollageSelectorViewModel vm = getViewModel();
        if (vm != null) {
            LiveData<List<CollageEditItemData>> tools = vm.getTools();
            if (tools != null) {
                tools.observe(
                        getViewLifecycleOwner(),
                        new LiveDataObserver(new ToolListObserver(adapter))
                );
            }
        }
    }

    private void rotateItem() {
        // A missing binding or puzzle makes each transform a silent no-op; each rotate click
        // passes a fixed 90.
        MainScreenBinding project = getProject();
        if (project != null && project.puzzle != null) {
            project.puzzle.rotate(90F);
        }
    }

    private void flipItem() {
        MainScreenBinding project = getProject();
        if (project != null && project.puzzle != null) {
            project.puzzle.flip();
        }
    }

    private void mirrorItem() {
        MainScreenBinding project = getProject();
        if (project != null && project.puzzle != null) {
            project.puzzle.mirror();
        }
    }

    /**
     * A null view model, null LiveData or unset value all yield false.
     */
    private boolean editableNow() {
        CollageSelectorViewModel vm = getViewModel();
        if (vm == null) return false;
        LiveData<Boolean> editable = vm.getEditable();
        return editable != null && Boolean.TRUE.equals(editable.getValue());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isInitialized check keeps getProject() from reading the static now, which would
        // always match and clear it. Example: create(A) builds this fragment, a click reads A,
        // then create(B) stores B; on destroy B differs from A, so B stays.
        if (projectDelegate.isInitialized() && sharedProject == getProject()) sharedProject = null;
    }
    public static final class Factory {
        private Factory() {}

        public final Fragment create(CollageSelectorViewModel collageViewModel,
                                     MainScreenBinding binding) {
            // Nothing reads these here; a second create() before this fragment's first access
            // changes what it sees.
            sharedViewModel = collageViewModel;
            sharedProject = binding;
            return new TransformFragment();
        }
    }
}
