/*
 * Adds nothing to ListPreference; its two-argument constructor lets preference XML inflate it with
 * the given attributes.
 */
package com.talrevex.gallery.photoDecoder.decodepreferences;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

public final class CustomListPreference extends ListPreference {

    public CustomListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
