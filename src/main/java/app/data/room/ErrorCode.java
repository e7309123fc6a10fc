/*
 * Enumerates error kinds, each pairing a numeric code with an Android string resource id that the
 * getter exposes for looking up a message.
 */
package app.data.room;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

public enum ErrorCode {
    ALREADY_EXIST(0, R.string.error_valid_file_already_exist),
    ALREADY_IN_RECYCLEBIN(1, R.string.error_already_in_recyclebin),
    REQUIRE_RENAME_NAME(2, R.string.error_require_rename_name),
    ALREADY_IN_PROTECTED(3, R.string.error_already_protected),
    ALREADY_IN_UN_PROTECTED(4, R.string.error_already_unprotected),
    WRITE_PERMISSION_ERROR(5, R.string.error_write_permission),
    /**
     * CATCH uses code 100 and resource id 0, Android's null resource id, so it has no message
     * resource of its own.
     */
    CATCH(100, 0);
    private final int code;
    private final int stringResId;

    ErrorCode(int code, int stringResId) {
        this.code = code;
        this.stringResId = stringResId;
    }
    public final int getStringResId() {
        return this.stringResId;
    }
}
