/*
 * Dialog preference holding a persisted integer, with OK and Cancel buttons on its dialog; both
 * shorter constructors chain to the four-argument one, which sets up the dialog and reads the
 * stored value.
 */
package com.talrevex.gallery.photoDecoder.decodepreferences;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

public class PGStylePreference extends DialogPreference {

    private int dialogLayout = R.layout.pg_pref_dialog_style;


    private int parallaxValue;

    public PGStylePreference(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, R.attr.dialogPreferenceStyle);
    }

    public PGStylePreference(Context context, AttributeSet attributeSet, int defStyle) {
        this(context, attributeSet, defStyle, defStyle);
    }

    public PGStylePreference(Context context, AttributeSet attributeSet, int defStyleSet, int defStyle) {
        super(context, attributeSet, defStyleSet, defStyle);
        setDialogLayoutResource(dialogLayout);
        setPositiveButtonText(android.R.string.ok);
        setNegativeButtonText(android.R.string.cancel);
        // The integer resource is the fallback when no value is stored for this preference.
        parallaxValue = getPersistedInt(getContext().getResources().getInteger(R.integer.STYLE_PARALLAX_VALUE));
    }

    @Override
    protected void onSetInitialValue(Object defaultValue) {
        // The defaultValue argument is not used; the stored int is re-read with the value from
        // construction as the fallback.
        parallaxValue = getPersistedInt(parallaxValue);
    }
}
