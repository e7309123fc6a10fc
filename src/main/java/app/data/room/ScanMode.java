/*
 * Two scan modes: first time, which file operations start with, or forced.
 */
package app.data.room;

public enum ScanMode {
    FIRST_TIME,
    FORCE_FULLY
}
