package app.ads2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import pg.l_2;

import app.collections.m_2;

public final class LiveDataKt {
    // Observes until the callback returns true, then removes the observer.
    public static final <T> void observeUntil(final LiveData<T> liveData, LifecycleOwner lifecycleOwner, final l_2<? super T, Boolean> callback) {
        m_2.f(liveData, "<this>");
        m_2.f(lifecycleOwner, "lifecycleOwner");
        m_2.f(callback, "callback");
        liveData.observe(lifecycleOwner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                // The callback runs on every emission until it returns true. Passing this lets the
                // anonymous observer detach itself.
                if (callback.a(t).booleanValue()) {
                    liveData.n(this);
                }
            }
        });
    }
}
