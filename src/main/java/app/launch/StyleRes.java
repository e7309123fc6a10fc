/*
 * Holds one style resource id as a compile-time constant.
 */
package app.launch;

public final class StyleRes {
    public static final int questionDialogTheme = 2131820544;
    public StyleRes() {
    }
}
