/*
 * Holds one integer id constant, assigned once in the static initializer.
 */
package app.resource;

public final class IdRes {
    public static final int viewId;

    static {
        viewId = 2131362820;
    }
}
