/*
 * Contract for running one batch for a path within an hour range, tagged with a work group and
 * type.
 */
package app.file.operations;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface WorkOperation {
    Object processBatch(int startHour, int endHour, String path, int workGroup, int workType, Continuation<? super Unit> continuation);
}
