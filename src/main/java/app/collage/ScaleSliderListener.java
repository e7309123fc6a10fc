/*
 * Forwards scale slider changes to SliderFragment's static scale handler together with the owning
 * fragment.
 */
package app.collage;

import com.google.android.material.slider.Slider;

public final class ScaleSliderListener implements Slider.OnChangeListener {
    public final SliderFragment owner;
    public ScaleSliderListener(SliderFragment owner){
        this.owner = owner;
    }
    public final void onSliderValueChanged(Slider slider, float value, boolean fromUser) {
        SliderFragment.onScaleChanged(owner, slider, value, fromUser);
    }

    @Override
    public final void onValueChange(Slider o, float v, boolean b) {
        onSliderValueChanged((Slider) o, v, b);
    }
}
