/*
 * Maps string resource ids to constant names in the launch package; each field only holds the
 * generated R.string id, so renaming a resource means changing the matching line here.
 */
package app.launch;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

/** The editor's strings under the names its screens use. */
public final class StringResources {
    public static final int savingErrorMessage = R.string.saving_error_message;
    public static final int photoEditorText = R.string.photo_editor_text;
    public static final int finishMessage = R.string.finish_message;
    public static final int transitionUniqueName = R.string.transition_unique_name;
    public static final int errorMessage = R.string.errorMessage;
    public static final int exitMessage = R.string.exit_message;
    /**
     * These three tool labels use the same names as the icon constants in LoadSource for rotate,
     * flip and mirror.
     */
    public static final int ROTATE = R.string.editor_rotate;
    public static final int FLIP = R.string.editor_flip;
    public static final int MIRROR = R.string.editor_mirror;
}
