/*
 * Declares four editor callbacks, one applying a LockType change for a menu key.
 */
package app.callbacks;

import app.gallery.LockType;

public interface EditorActions {
    void dismiss();
    void release();
    void refresh();
    void applyChange(LockType type, String menuKey);
}
