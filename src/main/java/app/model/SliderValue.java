/*
 * Immutable slider configuration with minimum, maximum and default floats and an optional step
 * size. Values are stored exactly as given, with no check that the default lies between the bounds
 * or that the step is positive.
 */
package app.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class SliderValue {
    private final float minVal;
    private final float maxVal;

    private final float defaultVal;
    /**
     * A null step size is a valid state, and both equals and hashCode accept it.
     */
    @Nullable
    private final Float stepSize;

    public SliderValue(float minVal, float maxVal, float defaultVal, @Nullable Float stepSize) {
        this.minVal = minVal;
        this.maxVal = maxVal;
        this.defaultVal = defaultVal;
        this.stepSize = stepSize;
    }

    public final float getDefaultVal() {
        return this.defaultVal;
    }


    public final float getMaxVal() {
        return this.maxVal;
    }


    public final float getMinVal() {
        return this.minVal;
    }

    @Nullable
    public final Float getStepSize() {
        return this.stepSize;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SliderValue)) {
            return false;
        }
        SliderValue sliderValue = (SliderValue) other;
        // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
        // equals in step with the floatToIntBits hash.
        return Float.compare(this.minVal, sliderValue.minVal) == 0 && Float.compare(this.maxVal, sliderValue.maxVal) == 0 && Float.compare(this.defaultVal, sliderValue.defaultVal) == 0 && Intrinsics.areEqual(this.stepSize, sliderValue.stepSize);
    }

    public int hashCode() {
        int floatToIntBits = ((((Float.floatToIntBits(this.minVal) * 31) + Float.floatToIntBits(this.maxVal)) * 31) + Float.floatToIntBits(this.defaultVal)) * 31;
        Float f = this.stepSize;
        // A null step adds 0 to the hash.
        return floatToIntBits + (f == null ? 0 : f.hashCode());
    }

    @NotNull
    public String toString() {
        return "PESliderVal(minVal=" + this.minVal + ", maxVal=" + this.maxVal + ", defaultVal=" + this.defaultVal + ", stepSize=" + this.stepSize + ')';
    }


}
