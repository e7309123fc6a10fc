/*
 * Executor that also answers a yes-or-no isMainThread query for its callers.
 */
package app.executor;

import java.util.concurrent.Executor;

public interface MainThreadExecutor extends Executor {

    boolean isMainThread();
}
