/*
 * Groups integer values into fixed arrays, which the static initializer fills once. Index
 * constants name positions inside these arrays, and each one's value equals its position, as in
 * SIX_ATTRS_INDEX_3 = 3. An index constant has meaning only for the array whose name it carries,
 * because the same value can sit at different positions in different arrays. SECOND_FOUR_ATTRS and
 * THIRD_FOUR_ATTRS hold identical values, as do TEN_ATTRS and SECOND_TEN_ATTRS. Every array lists
 * its values in ascending order.
 */
package app.resource;

/**
 * Styleable attribute sets; each *_INDEX_n constant is the position of an attribute within its set.
 */
public final class StyleableIds {
    /**
     * Two values, with no index constants declared for this array.
     */
    public static final int[] PAIR_ATTRS;

    /**
     * SIX_ATTRS_INDEX_3 picks 2130968998 here, but in TEN_ATTRS that same value sits at position
     * 5, so these indices do not carry over to TEN_ATTRS.
     */
    public static final int[] SIX_ATTRS;

    public static final int SIX_ATTRS_INDEX_0 = 0;

    public static final int SIX_ATTRS_INDEX_1 = 1;

    public static final int SIX_ATTRS_INDEX_2 = 2;

    public static final int SIX_ATTRS_INDEX_3 = 3;

    public static final int SIX_ATTRS_INDEX_4 = 4;

    public static final int SIX_ATTRS_INDEX_5 = 5;

    /**
     * Twelve values, with one index constant for each position from 0 to 11.
     */
    public static final int[] TWELVE_ATTRS;

    public static final int TWELVE_ATTRS_INDEX_0 = 0;

    public static final int TWELVE_ATTRS_INDEX_1 = 1;

    public static final int TWELVE_ATTRS_INDEX_2 = 2;

    public static final int TWELVE_ATTRS_INDEX_3 = 3;

    public static final int TWELVE_ATTRS_INDEX_4 = 4;

    public static final int TWELVE_ATTRS_INDEX_5 = 5;

    public static final int TWELVE_ATTRS_INDEX_6 = 6;

    public static final int TWELVE_ATTRS_INDEX_7 = 7;

    public static final int TWELVE_ATTRS_INDEX_8 = 8;

    public static final int TWELVE_ATTRS_INDEX_9 = 9;

    public static final int TWELVE_ATTRS_INDEX_10 = 10;

    public static final int TWELVE_ATTRS_INDEX_11 = 11;

    /**
     * Its only value is also the last entry of FIVE_ATTRS, found there at FIVE_ATTRS_INDEX_4 but
     * here at SINGLE_ATTR_INDEX_0.
     */
    public static final int[] SINGLE_ATTR;

    public static final int SINGLE_ATTR_INDEX_0 = 0;

    public static final int[] FIVE_ATTRS;

    public static final int FIVE_ATTRS_INDEX_0 = 0;

    public static final int FIVE_ATTRS_INDEX_1 = 1;

    public static final int FIVE_ATTRS_INDEX_2 = 2;

    public static final int FIVE_ATTRS_INDEX_3 = 3;

    public static final int FIVE_ATTRS_INDEX_4 = 4;

    /**
     * Equal to FIVE_ATTRS without its last value, so positions 0 to 3 mean the same value in both
     * arrays.
     */
    public static final int[] FOUR_ATTRS;

    public static final int FOUR_ATTRS_INDEX_0 = 0;

    public static final int FOUR_ATTRS_INDEX_1 = 1;

    public static final int FOUR_ATTRS_INDEX_2 = 2;

    public static final int FOUR_ATTRS_INDEX_3 = 3;

    /**
     * Thirty-six values, with an index constant for every position from 0 to 35.
     */
    public static final int[] THIRTY_SIX_ATTRS;

    public static final int THIRTY_SIX_ATTRS_INDEX_0 = 0;

    public static final int THIRTY_SIX_ATTRS_INDEX_1 = 1;

    public static final int THIRTY_SIX_ATTRS_INDEX_2 = 2;

    public static final int THIRTY_SIX_ATTRS_INDEX_3 = 3;

    public static final int THIRTY_SIX_ATTRS_INDEX_4 = 4;

    public static final int THIRTY_SIX_ATTRS_INDEX_5 = 5;

    public static final int THIRTY_SIX_ATTRS_INDEX_6 = 6;

    public static final int THIRTY_SIX_ATTRS_INDEX_7 = 7;

    public static final int THIRTY_SIX_ATTRS_INDEX_8 = 8;

    public static final int THIRTY_SIX_ATTRS_INDEX_9 = 9;

    public static final int THIRTY_SIX_ATTRS_INDEX_10 = 10;

    public static final int THIRTY_SIX_ATTRS_INDEX_11 = 11;

    public static final int THIRTY_SIX_ATTRS_INDEX_12 = 12;

    public static final int THIRTY_SIX_ATTRS_INDEX_13 = 13;

    public static final int THIRTY_SIX_ATTRS_INDEX_14 = 14;

    public static final int THIRTY_SIX_ATTRS_INDEX_15 = 15;

    public static final int THIRTY_SIX_ATTRS_INDEX_16 = 16;

    public static final int THIRTY_SIX_ATTRS_INDEX_17 = 17;

    public static final int THIRTY_SIX_ATTRS_INDEX_18 = 18;

    public static final int THIRTY_SIX_ATTRS_INDEX_19 = 19;

    public static final int THIRTY_SIX_ATTRS_INDEX_20 = 20;

    public static final int THIRTY_SIX_ATTRS_INDEX_21 = 21;

    public static final int THIRTY_SIX_ATTRS_INDEX_22 = 22;

    public static final int THIRTY_SIX_ATTRS_INDEX_23 = 23;

    public static final int THIRTY_SIX_ATTRS_INDEX_24 = 24;

    public static final int THIRTY_SIX_ATTRS_INDEX_25 = 25;

    public static final int THIRTY_SIX_ATTRS_INDEX_26 = 26;

    public static final int THIRTY_SIX_ATTRS_INDEX_27 = 27;

    public static final int THIRTY_SIX_ATTRS_INDEX_28 = 28;

    public static final int THIRTY_SIX_ATTRS_INDEX_29 = 29;

    public static final int THIRTY_SIX_ATTRS_INDEX_30 = 30;

    public static final int THIRTY_SIX_ATTRS_INDEX_31 = 31;

    public static final int THIRTY_SIX_ATTRS_INDEX_32 = 32;

    public static final int THIRTY_SIX_ATTRS_INDEX_33 = 33;

    public static final int THIRTY_SIX_ATTRS_INDEX_34 = 34;

    public static final int THIRTY_SIX_ATTRS_INDEX_35 = 35;

    /**
     * Same four values as THIRD_FOUR_ATTRS, with no index constants of its own.
     */
    public static final int[] SECOND_FOUR_ATTRS;

    public static final int[] THIRD_FOUR_ATTRS;

    /**
     * Index constants exist only for positions 1 and 2; position 0 has none.
     */
    public static final int[] THREE_ATTRS;

    public static final int THREE_ATTRS_INDEX_1 = 1;

    public static final int THREE_ATTRS_INDEX_2 = 2;

    /**
     * Only positions 2 and 3 have index constants.
     */
    public static final int[] FOURTH_FOUR_ATTRS;

    public static final int FOURTH_FOUR_ATTRS_INDEX_2 = 2;

    public static final int FOURTH_FOUR_ATTRS_INDEX_3 = 3;

    /**
     * Seventeen values with no index constants; the ten in the middle run consecutively from
     * 2130969610 to 2130969619.
     */
    public static final int[] SEVENTEEN_ATTRS;

    /**
     * Constants cover positions 1 to 6; position 0 has none.
     */
    public static final int[] SEVEN_ATTRS;

    public static final int SEVEN_ATTRS_INDEX_1 = 1;

    public static final int SEVEN_ATTRS_INDEX_2 = 2;

    public static final int SEVEN_ATTRS_INDEX_3 = 3;

    public static final int SEVEN_ATTRS_INDEX_4 = 4;

    public static final int SEVEN_ATTRS_INDEX_5 = 5;

    public static final int SEVEN_ATTRS_INDEX_6 = 6;

    /**
     * Contains all six SIX_ATTRS values, with two other values between the first three and the
     * last three, so positions match SIX_ATTRS only up to index 2.
     */
    public static final int[] TEN_ATTRS;

    public static final int TEN_ATTRS_INDEX_0 = 0;

    public static final int TEN_ATTRS_INDEX_1 = 1;

    public static final int TEN_ATTRS_INDEX_2 = 2;

    public static final int TEN_ATTRS_INDEX_3 = 3;

    public static final int TEN_ATTRS_INDEX_4 = 4;

    public static final int TEN_ATTRS_INDEX_5 = 5;

    public static final int TEN_ATTRS_INDEX_6 = 6;

    public static final int TEN_ATTRS_INDEX_7 = 7;

    public static final int TEN_ATTRS_INDEX_8 = 8;

    public static final int TEN_ATTRS_INDEX_9 = 9;

    /**
     * Same contents as TEN_ATTRS, with a parallel set of index constants from 0 to 9.
     */
    public static final int[] SECOND_TEN_ATTRS;

    public static final int SECOND_TEN_ATTRS_INDEX_0 = 0;

    public static final int SECOND_TEN_ATTRS_INDEX_1 = 1;

    public static final int SECOND_TEN_ATTRS_INDEX_2 = 2;

    public static final int SECOND_TEN_ATTRS_INDEX_3 = 3;

    public static final int SECOND_TEN_ATTRS_INDEX_4 = 4;

    public static final int SECOND_TEN_ATTRS_INDEX_5 = 5;

    public static final int SECOND_TEN_ATTRS_INDEX_6 = 6;

    public static final int SECOND_TEN_ATTRS_INDEX_7 = 7;

    public static final int SECOND_TEN_ATTRS_INDEX_8 = 8;

    public static final int SECOND_TEN_ATTRS_INDEX_9 = 9;

    static {
        // Each array field is assigned exactly once here when the class initializes; the index
        // constants are compile-time constants and are not set by this block.
        PAIR_ATTRS = new int[]{16843534, 2130969703};
        SIX_ATTRS = new int[]{16843247, 16843248, 16843249, 2130968998, 2130969820, 2130969821};
        TWELVE_ATTRS = new int[]{16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130968991, 2130968992, 2130968993,
                2130968997, 2130969539, 2130969608};
        SINGLE_ATTR = new int[]{2130970032};
        FIVE_ATTRS = new int[]{16842930, 16843256, 2130969062, 2130969063, 2130970032};
        FOUR_ATTRS = new int[]{16842930, 16843256, 2130969062, 2130969063};
        THIRTY_SIX_ATTRS = new int[]{16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242,
                16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968629, 2130968631,
                2130968983, 2130968987, 2130969047, 2130969049, 2130969160, 2130969199, 2130969205, 2130969234,
                2130969265, 2130969286, 2130969555, 2130969585, 2130969702, 2130969721, 2130969756, 2130969819,
                2130969958, 2130970052};
        // SECOND_FOUR_ATTRS and THIRD_FOUR_ATTRS are separate array objects with equal contents,
        // so writing to one leaves the other unchanged.
        SECOND_FOUR_ATTRS = new int[]{16842994, 16843049, 16843050, 2130968630};
        THIRD_FOUR_ATTRS = new int[]{16842994, 16843049, 16843050, 2130968630};
        THREE_ATTRS = new int[]{16843239, 2130969228, 2130969556};
        FOURTH_FOUR_ATTRS = new int[]{16843039, 16843040, 2130969459, 2130969463};
        SEVENTEEN_ATTRS = new int[]{2130968778, 2130968994, 2130969034, 2130969039, 2130969610, 2130969611, 2130969612, 2130969613,
                2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969700, 2130969826,
                2130969827};
        SEVEN_ATTRS = new int[]{16842994, 16843062, 2130968624, 2130969470, 2130969699, 2130969733, 2130970027};
        TEN_ATTRS = new int[]{16843247, 16843248, 16843249, 16843627, 16843628, 2130968998, 2130969820, 2130969821, 2130969830,
                2130969831};
        SECOND_TEN_ATTRS = new int[]{16843247, 16843248, 16843249, 16843627, 16843628, 2130968998, 2130969820, 2130969821, 2130969830,
                2130969831};
    }
}
