/*
 * A LiveData that delivers each value set on it at most once. setValue raises a pending flag, and
 * every registered observer is wrapped so that it dispatches only if it atomically clears that
 * flag. When several observers are registered, only the first to clear the flag receives the
 * value.
 */
package app.event;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    private void dispatchIfPending(Observer<? super T> observer, T value) {
        if (this.pending.compareAndSet(true, false)) {
            observer.onChanged(value);
        }
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // The warning is only logged; the new observer is still registered.
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, value -> dispatchIfPending(observer, value));
    }

    @Override
    public void setValue(T value) {
        // The flag must be set before super.setValue, because super.setValue dispatches to the
        // wrapped observers, and they read the flag.
        this.pending.set(true);
        super.setValue(value);
    }
}
