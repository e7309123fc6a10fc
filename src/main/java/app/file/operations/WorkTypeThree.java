/*
 * A fixed work kind whose getType returns 3.
 */
package app.file.operations;

public final class WorkTypeThree extends WorkType {
    public WorkTypeThree() {
        super(3, null);
    }
}
