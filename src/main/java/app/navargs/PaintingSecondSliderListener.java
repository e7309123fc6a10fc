/*
 * Forwards changes from the painting screen's second slider to PEPaintingFragment: the untyped
 * entry point casts its source to Slider, then the fragment's static onPaintingSecondSliderChanged
 * handler receives the stored fragment, the slider, the value and fromUser.
 */
package app.navargs;

import com.talrevex.photoeditor.fragmentscreens.PEPaintingFragment;
import com.google.android.material.slider.Slider;

public final class PaintingSecondSliderListener implements com.google.android.material.slider.a_2 {
    /**
     * Set once in the constructor and passed as the first argument of every forwarded call.
     */
    public final PEPaintingFragment fragment;

    public PaintingSecondSliderListener(final PEPaintingFragment fragment) {
        this.fragment = fragment;
    }

    // Untyped listener entry point; the source is always a Slider.
    @Override
    public final void a(final Object slider, final float value, final boolean fromUser) {
        onSliderValueChanged((Slider) slider, value, fromUser);
    }

    public final void onSliderValueChanged(final Slider slider, final float value, final boolean fromUser) {
        PEPaintingFragment.onPaintingSecondSliderChanged(fragment, slider, value, fromUser);
    }
}
