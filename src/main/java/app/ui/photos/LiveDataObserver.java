/*
 * Wraps a Function1 so it can be passed where an Observer is expected, and forwards each changed
 * value to that function. Equality and hash code come from the wrapped function, so two wrappers
 * around the same function count as equal.
 */
package app.ui.photos;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Adapts a Kotlin function to a LiveData observer.
final class LiveDataObserver implements Observer, FunctionAdapter {

    private final Function1 function;


    LiveDataObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }


    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }


    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }


    @Override
    public final boolean equals(Object obj) {
        // Any Observer that is also a FunctionAdapter is equal to this one when their delegate
        // functions are equal.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }


    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
