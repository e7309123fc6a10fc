/*
 * Shows a collage's color list in a RecyclerView and lets the user move entries while the shared
 * view model's editable value is true. Factory.create stores the view model and screen binding in
 * static fields just long enough for a new instance's field initializers to capture them.
 * bindAdapter wires a click handler that moves items in the view model, then observes the selected
 * item and item list to keep the adapter's selection and contents current.
 */
package app.collage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.adapters.ColorListAdapter;
import app.adapters.ColorListClickHandler;
import app.binding.MainScreenBinding;
import app.binding.CollageBinding;
import app.launch.LayoutIds;
import app.viewmodel3.CollageSelectorViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CollageFragment extends Fragment {
    private static CollageSelectorViewModel sharedViewModel;
    private static MainScreenBinding sharedProject;
    public static final Factory FACTORY = new Factory();
    private CollageBinding binding;
    private final String tag = CollageFragment.class.getSimpleName();

    /**
     * Delegates take the statics' values at construction, so a later create() call does not
     * change what this instance sees.
     */
    private final Lazy projectDelegate = LazyKt.lazyOf(sharedProject);
    private final Lazy viewModelDelegate = LazyKt.lazyOf(sharedViewModel);

    private final CollageSelectorViewModel getViewModel() {
        return (CollageSelectorViewModel) viewModelDelegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), LayoutIds.collage, container, false);
        bindAdapter();
        return binding.getRoot();
    }

    private void bindAdapter() {
        ColorListAdapter adapter = new ColorListAdapter(null);
        adapter.setClickListener(new ColorListClickHandler((from, to) -> {
            // Moves only when editable's value is exactly true; a null view model, LiveData or
            // value falls through to false and changes nothing.
            if (Boolean.TRUE.equals(getViewModel() != null && getViewModel().getEditable() != null
                    ? getViewModel().getEditable().getValue() : null)) {
                if (getViewModel() != null) {
                    getViewModel().moveItem(from, to);
                }
                // The moved entry stays selected at its new index, e.g. a move from 2 to 5 selects
                // 5.
                adapter.setSelectedPosition(to);
            }
            return kotlin.Unit.INSTANCE;
        }));

        binding.recycler.setAdapter(adapter);

        // The adapter is already set, so the list exists, just without data or selection updates.
        if (getViewModel() == null) {
            // No ViewModel; nothing further to observe
            return;
        }

        LiveData selectedItem = getViewModel().getSelectedItem();
        if (selectedItem != null) {
            // Observers are tied to the view lifecycle, so they stop when the view is destroyed.
            selectedItem.observe(getViewLifecycleOwner(), new FunctionObserver(new ItemObserver(adapter)));
        }
        LiveData items = getViewModel().getItems();
        if (items != null) {
            items.observe(getViewLifecycleOwner(), new FunctionObserver(new ListObserver(adapter)));
        }
    }

    /* ---------------------------------------------------------
     * Factory — for fragment creation (injected VM/binding)
     * --------------------------------------------------------- */
    public static final class Factory {
        private Factory() {}

        public final Fragment create(CollageSelectorViewModel collageViewModel,
                                     MainScreenBinding binding) {
            // Both statics must be set before construction, since the field initializers read them
            // then; sharedProject is cleared right after, while sharedViewModel keeps the last
            // value passed in.
            sharedViewModel = collageViewModel;
            sharedProject = binding;
            CollageFragment fragment = new CollageFragment();
            sharedProject = null;
            return fragment;
        }
    }
}
