/*
 * Holds a single string id constant, set once when the class initializes.
 */
package app.resource;

public final class StringRes {
    public static final int stringId;

    static {
        stringId = 2132017644;
    }
}
