/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: each onChanged passes the emitted
 * value to the function and ignores its result.
 */
package app.collage;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements androidx.lifecycle.Observer, FunctionAdapter {
    private final Function1 function;
    FunctionObserver(Function1 function) { this.function = function; }
    @Override
    public final Function<?> getFunctionDelegate() { return function; }
    @Override
    public final void onChanged(Object value) { function.invoke(value); }
    @Override
    public final boolean equals(Object other) {
        // Equality and hash both come from the wrapped function, so two wrappers around the same
        // function compare equal.
        return other instanceof Observer && other instanceof FunctionAdapter
                ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate())
                : false;
    }
    @Override
    public final int hashCode() { return getFunctionDelegate().hashCode(); }
}
