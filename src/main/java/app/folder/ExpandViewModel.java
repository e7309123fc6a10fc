package app.folder;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * The view-model provides an expand state and a count, both observable.
 */

public final class ExpandViewModel extends AndroidViewModel {

    /**
     * Starts as COLLAPSE_ABLE, so observers get a value at once instead of waiting for a first
     * set.
     */
    private final MutableLiveData<ExpandState> expandState = new MutableLiveData<>(ExpandState.COLLAPSE_ABLE);

    /**
     * Observable count, starts at 1.
     */
    private final MutableLiveData<Integer> count = new MutableLiveData<>(1);

    public ExpandViewModel(Application application) {
        super(application);
    }

    /**
     * Returns the mutable holder itself, so callers change the count through it.
     */
    public final MutableLiveData<Integer> getCount() {
        return count;
    }

    public final MutableLiveData<ExpandState> getExpandState() {
        return expandState;
    }
}
