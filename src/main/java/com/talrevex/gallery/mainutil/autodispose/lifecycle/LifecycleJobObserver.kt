package com.talrevex.gallery.mainutil.autodispose.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.coroutineScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lifecycle observer that cancels [job] when [targetEvent] is observed
 * and removes itself from the observed lifecycle.
 *
 * When invoked, it removes itself from [lifecycle] on the main thread.
 */
internal class LifecycleJobObserver(
    private val job: Job,
    private val lifecycle: Lifecycle,
    private val targetEvent: Lifecycle.Event
) : LifecycleObserver, (Throwable?) -> Unit {

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == targetEvent) {
            // Detaching before cancelling means later events never reach this observer; cancel on
            // a finished job does nothing.
            owner.lifecycle.removeObserver(this)
            job.cancel()
        }
    }

    override fun invoke(e: Throwable?) {
        // Runs as a job completion handler, which may fire on any thread, while removeObserver
        // must run on the main thread.
        lifecycle.coroutineScope.launch {
            // Remove the observer on the main thread.
            withContext(Dispatchers.Main.immediate) {
                lifecycle.removeObserver(this@LifecycleJobObserver)
            }
        }
    }
}
