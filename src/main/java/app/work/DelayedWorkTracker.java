/*
 * Delays handing a WorkSpec to a Scheduler until its next run time, using a RunnableScheduler for
 * the wait. The runnables map keys each pending task by work id, so schedule can replace an
 * earlier task and cancel can drop one.
 */
package app.work;

import java.util.HashMap;
import java.util.Map;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;
import androidx.work.impl.Scheduler;
import androidx.work.impl.model.WorkSpec;

public class DelayedWorkTracker {
    static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    final Scheduler scheduler;
    private final RunnableScheduler handler;
    private final Map<String, Runnable> runnables;

    public DelayedWorkTracker(Scheduler delayedWorkScheduler, RunnableScheduler runnableScheduler) {
        this.scheduler = delayedWorkScheduler;
        this.handler = runnableScheduler;
        this.runnables = new HashMap<>();
    }

    public void schedule(final WorkSpec workSpec) {
        // Cancelling any earlier task for this id first keeps at most one pending task per id;
        // without it a re-scheduled spec would reach the scheduler twice.
        Runnable runnable = this.runnables.remove(workSpec.id);
        if (runnable != null) {
            handler.cancel(runnable);
        }
        Runnable scheduleTask = new Runnable() {
            @Override
            public void run() {
                Logger.get().debug(TAG, "Scheduling work " + workSpec.id);
                scheduler.schedule(workSpec);
            }
        };
        runnables.put(workSpec.id, scheduleTask);
        long currentTimeMillis = System.currentTimeMillis();
        // Delay is the absolute next run time minus now, e.g. a run due 5000 ms from now gives
        // 5000, and a time already passed gives a negative delay.
        long calculateNextRunTime = workSpec.calculateNextRunTime() - currentTimeMillis;
        handler.scheduleWithDelay(calculateNextRunTime, scheduleTask);
    }

    /**
     * An id with no stored task is ignored.
     */
    public void cancel(String workSpecId) {
        Runnable runnable = this.runnables.remove(workSpecId);
        if (runnable != null) {
            handler.cancel(runnable);
        }
    }
}
