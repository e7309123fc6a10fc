/*
 * Holds one fixed int constant, assigned once when the class initializes.
 */
package app.viewmodel4;

public final class ViewIds {
    public static final int ID;

    static {
        ID = 2131362994;
    }
}
