/*
 * Two progress states of a file operation: loading or normal.
 */
package app.album;

public enum LoadingStatus {
    LOADING,

    NORMAL
}
