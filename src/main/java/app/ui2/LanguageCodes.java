package app.ui2;

// Short language labels, indexed by the item position in the locale list.
public final class LanguageCodes {
    /**
     * Order matters. Each entry must line up with the locale list row of the same index.
     */
    private static final String[] LANGUAGE_CODES = {"汉字", "EN", "FR", "DE", "IN", "IT", "あ", "PT", "ES", "ES", "ไทย"};

    public static final String[] getLanguageCodes() {
        return LANGUAGE_CODES;
    }
}
