/*
 * Dialog preference whose dialog uses the color layout; the constructors chain down to the
 * four-argument one, so each path sets that layout.
 */
package com.talrevex.gallery.photoDecoder.decodepreferences;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

public final class PGColorPreference extends DialogPreference {
    public PGColorPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setDialogLayoutResource(R.layout.dialog_pg_color_preference);
    }

    public PGColorPreference(Context context, AttributeSet attrs) {
        // XML inflation uses the theme's dialogPreferenceStyle attribute as the default style.
        this(context, attrs, R.attr.dialogPreferenceStyle);
    }

    public PGColorPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        // The same value serves as both style attribute and style resource.
        this(context, attrs, defStyleAttr, defStyleAttr);
    }
}
