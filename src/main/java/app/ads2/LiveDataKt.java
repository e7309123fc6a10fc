/*
 * A static helper lets a caller observe LiveData for a bounded time, tied to a lifecycle owner.
 */
package app.ads2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class LiveDataKt {
    // Observes until the callback returns true, then removes the observer.
    public static final <T> void observeUntil(final LiveData<T> liveData, LifecycleOwner lifecycleOwner, final Function1<? super T, Boolean> callback) {
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // LiveData also removes the observer when the owner is destroyed, so a callback that never
        // returns true still stops then.
        liveData.observe(lifecycleOwner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                if (callback.invoke(t).booleanValue()) {
                    // Removal needs the observer instance itself, which this anonymous class
                    // reaches as this.
                    liveData.removeObserver(this);
                }
            }
        });
    }
}
