package app.navargs;

/** The edit screen's four tool cards: each click opens its tool. */
public interface ActionListener {
    void onFilterClick();

    void onCropClick();

    void onAdjustClick();

    void onRotateClick();
}
