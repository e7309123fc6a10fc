/*
 * Holds five slider configurations, each made once per instance from four floats, and in every one
 * the third value lies between the first two. The getters return the same objects on each call, so
 * all callers share one object per slider.
 */
package app.editor;

import app.model.SliderValue;

public final class SliderSettings {

    private final SliderValue offsetSlider;
    private final SliderValue scaleSlider;
    private final SliderValue saturationSlider;
    private final SliderValue warmthSlider;
    private final SliderValue tintSlider;

    public SliderSettings() {
        // Only this slider has a negative first value and a fourth value of 1.0; the other four
        // use 0.01.
        this.offsetSlider = new SliderValue(
                -100.0f,
                100.0f,
                0.0f,
                1.0f);

        this.scaleSlider = new SliderValue(
                0.0f,
                2.0f,
                1.0f,
                0.01f);

        this.saturationSlider = new SliderValue(
                0.0f,
                2.0f,
                1.0f,
                0.01f);

        this.warmthSlider = new SliderValue(
                0.0f,
                1.0f,
                0.0f,
                0.01f);

        this.tintSlider = new SliderValue(
                0.0f,
                1.0f,
                0.0f,
                0.01f);
    }

    public final SliderValue getOffsetSlider() {
        return this.offsetSlider;
    }

    public final SliderValue getScaleSlider() {
        return this.scaleSlider;
    }

    public final SliderValue getSaturationSlider() {
        return this.saturationSlider;
    }

    public final SliderValue getWarmthSlider() {
        return this.warmthSlider;
    }

    public final SliderValue getTintSlider() {
        return this.tintSlider;
    }
}
