/*
 * Wraps a Kotlin one-argument function as a LiveData Observer, forwarding each emitted value to it
 * and discarding the result.
 */
package app.collage;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class LiveDataObserver implements Observer, FunctionAdapter {
    private final Function1 function;
    LiveDataObserver(Function1 function) { this.function = function; }
    @Override
    public final Function<?> getFunctionDelegate() { return function; }
    @Override
    public final void onChanged(Object value) { function.invoke(value); }
    @Override
    public final boolean equals(Object other) {
        // Two wrappers are equal when they wrap equal functions, and hashCode follows the same
        // function, as equal objects must share one hash.
        return other instanceof Observer && other instanceof FunctionAdapter
                ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate()) : false;
    }
    @Override
    public final int hashCode() { return getFunctionDelegate().hashCode(); }
}
