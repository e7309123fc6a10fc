package app.editor;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/** Binding adapter of the painting screen's photo editor view. */
public final class PhotoEditorBindingAdapter {
    private PhotoEditorBindingAdapter() {
    }

    /** The view shows a picture, so its text is what it is described by. */
    public static void bindText(PhotoEditorView view, String text) {
        view.setContentDescription(text);
    }
}
