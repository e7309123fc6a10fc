/*
 * Enumerates two permission kinds: storage manager access and read/write access.
 */
package app.settings;

public enum PermissionType {
    STORAGE_MANAGER,
    READ_WRITE_PERMISSION
}
