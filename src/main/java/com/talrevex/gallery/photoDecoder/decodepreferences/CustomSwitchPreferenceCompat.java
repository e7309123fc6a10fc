/*
 * Adds nothing to SwitchPreferenceCompat; its two-argument constructor lets preference XML inflate
 * it with the given attributes unchanged.
 */
package com.talrevex.gallery.photoDecoder.decodepreferences;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.SwitchPreferenceCompat;

public final class CustomSwitchPreferenceCompat extends SwitchPreferenceCompat {

    public CustomSwitchPreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
