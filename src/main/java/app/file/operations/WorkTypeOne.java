/*
 * A fixed work kind whose getType returns 1.
 */
package app.file.operations;

public final class WorkTypeOne extends WorkType {

    public WorkTypeOne() {
        super(1, null);
    }
}
