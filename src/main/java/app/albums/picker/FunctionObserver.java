/*
 * Adapts a Kotlin one-argument function to an androidx lifecycle Observer, passing each changed
 * value unchanged to that function.
 */
package app.albums.picker;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {

    /**
     * The callback
     */
    private final Function1 callback;

    /**
     * Wraps a callback function; every observed value is passed to the
     * callback
     *
     * @param function The callback
     */
    FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.callback = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return callback;
    }

    @Override
    public final void onChanged(Object t) {
        callback.invoke(t);
    }

    /**
     * Wrappers are equal when their wrapped functions are equal, so two separate wrappers around
     * one function match; anything that is not both an Observer and a FunctionAdapter never
     * matches.
     */
    @Override
    public final boolean equals(Object o) {
        if ((o instanceof Observer) && (o instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) o).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the wrapped function, which keeps this consistent with equals.
        return getFunctionDelegate().hashCode();
    }
}
