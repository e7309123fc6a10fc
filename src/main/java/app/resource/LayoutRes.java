/*
 * Holds a single layout id constant, set once when the class initializes.
 */
package app.resource;

public final class LayoutRes {

    public static final int layoutId;

    static {
        layoutId = 2131558673;
    }
}
