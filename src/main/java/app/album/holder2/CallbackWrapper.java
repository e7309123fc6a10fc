/*
 * Adapts a Kotlin function that takes a View into a Function1 object, forwarding each call to it
 * and returning Unit.
 */
package app.album.holder2;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class CallbackWrapper extends Lambda implements Function1 {
    final Function1<View, Unit> callback;

    CallbackWrapper(Function1<? super View, Unit> function1) {
        super(1);
        this.callback = (Function1<View, Unit>) function1;
    }

    public final void invokeCallback(View view) {
        this.callback.invoke(view);
    }

    @Override
    public Object invoke(Object obj) {
        invokeCallback((View) obj);
        return Unit.INSTANCE;
    }
}
