/*
 * Forwards offset slider changes to SliderFragment's static offset handler together with the
 * owning fragment.
 */
package app.collage;

import com.google.android.material.slider.Slider;

public final class OffsetSliderListener implements Slider.OnChangeListener {
    public final SliderFragment owner;
    public OffsetSliderListener(SliderFragment owner){
        this.owner = owner;
    }
    public final void onSliderValueChanged(Slider slider, float value, boolean fromUser) {
        SliderFragment.onOffsetChanged(owner, slider, value, fromUser);
    }

    @Override
    public final void onValueChange(Slider o, float v, boolean b) {
        onSliderValueChanged((Slider) o, v, b);
    }
}
