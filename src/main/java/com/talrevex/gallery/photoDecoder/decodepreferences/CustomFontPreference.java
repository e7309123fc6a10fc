/*
 * Adds nothing to Preference; its two-argument constructor lets preference XML inflate it with the
 * given attributes.
 */
package com.talrevex.gallery.photoDecoder.decodepreferences;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

public final class CustomFontPreference extends Preference {

    public CustomFontPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
