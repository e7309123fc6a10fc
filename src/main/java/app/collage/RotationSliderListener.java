/*
 * Forwards rotation slider changes to SliderFragment's static rotation handler together with the
 * owning fragment.
 */
package app.collage;

import com.google.android.material.slider.Slider;

public final class RotationSliderListener implements Slider.OnChangeListener {
    public final SliderFragment owner;
    public RotationSliderListener(SliderFragment owner){
        this.owner = owner;
    }
    public final void onSliderValueChanged(Slider slider, float value, boolean fromUser) {
        SliderFragment.onRotationChanged(owner, slider, value, fromUser);
    }

    @Override
    public final void onValueChange(Slider o, float v, boolean b) {
        onSliderValueChanged((Slider) o, v, b);
    }
}
