/*
 * Pairs attribute-id arrays with index constants, so code reading styled attributes can refer to
 * an entry by a named position instead of a bare number. Each index is valid only within the array
 * whose name it carries.
 */
package app.launch;

import org.jetbrains.annotations.NotNull;

// Attribute arrays are named after the hexadecimal id of their first attribute;
// index constants give positions within the array whose name they carry.
public final class StyleableRes {
    /**
     * These are the positions 0 and 1 of the two-entry 7f04043d array.
     */
    public static final int styleableAttrs7f04043dIndex0 = 0;
    public static final int styleableAttrs7f04043dIndex1 = 1;
    /**
     * These five positions, 0 to 4, cover every entry of the 7f040087 array.
     */
    public static final int styleableAttrs7f040087Index0 = 0;
    public static final int styleableAttrs7f040087Index1 = 1;
    public static final int styleableAttrs7f040087Index2 = 2;
    public static final int styleableAttrs7f040087Index3 = 3;
    public static final int styleableAttrs7f040087Index4 = 4;
    /**
     * These are the positions 0 through 11 within the 7f04059c array.
     */
    public static final int styleableAttrs7f04059cIndex0 = 0;
    public static final int styleableAttrs7f04059cIndex1 = 1;
    public static final int styleableAttrs7f04059cIndex2 = 2;
    public static final int styleableAttrs7f04059cIndex3 = 3;
    public static final int styleableAttrs7f04059cIndex4 = 4;
    public static final int styleableAttrs7f04059cIndex5 = 5;
    public static final int styleableAttrs7f04059cIndex6 = 6;
    public static final int styleableAttrs7f04059cIndex7 = 7;
    public static final int styleableAttrs7f04059cIndex8 = 8;
    public static final int styleableAttrs7f04059cIndex9 = 9;
    public static final int styleableAttrs7f04059cIndex10 = 10;
    public static final int styleableAttrs7f04059cIndex11 = 11;

    @NotNull
    public static final int[] styleableAttrs7f04043d = new int[]{
            2130969661, 2130969662
    };
    @NotNull
    public static final int[] styleableAttrs7f040087 = new int[]{
            2130968711, 2130968712, 2130968735, 2130969725, 2130969730
    };
    /**
     * No index constants are declared for this three-entry array.
     */
    @NotNull
    public static final int[] styleableAttrs7f040599 = new int[]{
            2130970009, 2130970010, 2130970011
    };
    @NotNull
    public static final int[] styleableAttrs7f04059c = new int[]{
            2130970012, 2130970013, 2130970014, 2130970015, 2130970016, 2130970017, 2130970018, 2130970019, 2130970020, 2130970021, 2130970022, 2130970023, 2130970024
    };

    /**
     * The class holds only static members, so an instance carries no state.
     */
    public StyleableRes() {
    }
}
