package app.launch;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

/** The editor's strings under the names its screens use. */
public final class StringResources {
    public static final int savingErrorMessage = R.string.saving_error_message;
}
