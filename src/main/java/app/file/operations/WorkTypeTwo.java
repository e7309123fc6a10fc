/*
 * A fixed work kind whose getType returns 2.
 */
package app.file.operations;

public final class WorkTypeTwo extends WorkType {

    public WorkTypeTwo() {
        super(2, null);
    }
}
