/*
 * Holds a single string resource id as a constant.
 */
package app.launch;

public final class StringRes {
    public static final int stringValue = 2131689476;
    public StringRes() {
    }
}
