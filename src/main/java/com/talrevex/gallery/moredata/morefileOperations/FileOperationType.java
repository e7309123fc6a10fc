/*
 * Lists the file operations the app can run, each tied to a string resource for its label and a
 * drawable for its icon, read back through the two getters.
 */
package com.talrevex.gallery.moredata.morefileOperations;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

public enum FileOperationType {

    COPY(R.string.copy, R.drawable.ic_content_copy_white),
    MOVE(R.string.move, R.drawable.ic_content_paste),
    DELETE(R.string.delete, R.drawable.ic_delete_white),
    RENAME(R.string.rename, R.drawable.ic_text_format_white),

    NEW_DIRECTORY(R.string.new_folder,R.drawable.ic_create_new_folder_white),
    MOVE_TO_RECYCLE_BIN(R.string.recent_delete,R.drawable.ic_delete_white),
    RESTORE_FROM_RECYCLE_BIN(R.string.restore,R.drawable.ic_delete_restore),
    MOVE_FOR_PROTECTED(R.string.lock,R.drawable.ic_baseline_lock_24),
    RESTORE_FROM_PROTECTED(R.string.unlock,R.drawable.ic_baseline_lock_open_24);

    public static final Companion Companion = new Companion();

    private final int labelRes;

    private final int iconRes;

    FileOperationType(int labelRes, int iconRes) {
        this.labelRes = labelRes;
        this.iconRes = iconRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getLabelRes() {
        return labelRes;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Matches the exact, case-sensitive constant name and returns null for an unknown or null
         * name instead of throwing as valueOf would; e.g. "COPY" gives COPY, "copy" gives null.
         */
        public static FileOperationType fromName(String name) {
            FileOperationType[] values = FileOperationType.values();
            for (FileOperationType type : values) {
                if (type.name().equals(name))
                    return type;
            }
            return null;
        }
    }
}
