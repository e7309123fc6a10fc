/*
 * Dialog preference for inflation from XML; its one constructor passes the theme's
 * dialogPreferenceStyle attribute as the default style and sets nothing else.
 */
package com.talrevex.gallery.photoDecoder.decodepreferences;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

public class PGColumnCountPreference extends DialogPreference {



    private int dialogLayout = R.layout.pg_pref_dialog_style;



    public PGColumnCountPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.dialogPreferenceStyle);


    }
}
