/*
 * Base for fixed work kinds. Each subclass passes a single integer code through the marker
 * constructor, and getType returns it.
 */
package app.file.operations;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class WorkType {
    private final int type;

    private WorkType(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }

    public WorkType(int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(i);
    }
}
