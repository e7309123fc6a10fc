package app.folder;

/**
 * Possible expand states held by {@link ExpandViewModel}.
 */

public enum ExpandState {

    EXPAND_ABLE,

    /**
     * ExpandViewModel starts in this state, not in the first constant.
     */
    COLLAPSE_ABLE
}
