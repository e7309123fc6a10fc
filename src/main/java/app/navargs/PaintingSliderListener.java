/*
 * Routes slider value changes to PEPaintingFragment. The Object-typed entry point casts its source
 * to Slider and hands it, with the value, the fromUser flag and the stored fragment, to the
 * fragment's static onPaintingSliderChanged method.
 */
package app.navargs;

import com.talrevex.photoeditor.fragmentscreens.PEPaintingFragment;
import com.google.android.material.slider.Slider;

public final class PaintingSliderListener implements com.google.android.material.slider.a_2 {
    /**
     * Fixed at construction; every forwarded call is made on behalf of this fragment.
     */
    public final PEPaintingFragment fragment;

    public PaintingSliderListener(final PEPaintingFragment fragment) {
        this.fragment = fragment;
    }

    // Untyped listener entry point; the source is always a Slider.
    @Override
    public final void a(final Object slider, final float value, final boolean fromUser) {
        onSliderValueChanged((Slider) slider, value, fromUser);
    }

    public final void onSliderValueChanged(final Slider slider, final float value, final boolean fromUser) {
        PEPaintingFragment.onPaintingSliderChanged(fragment, slider, value, fromUser);
    }
}
