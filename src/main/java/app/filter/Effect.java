package app.filter;

import androidx.renderscript.Allocation;

public interface Effect {
    void apply(float value, Allocation allocation);

    final class EffectDefaults {
        // Calls apply with the allocation defaulting to null when bit 2 of the mask is set
        public static void apply(Effect effect, float value, Allocation allocation, int mask, Object toplevelFunction) {
            // A non-null marker means a super call with defaults, which this target can't make, so
            // it throws.
            if (toplevelFunction != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setInputOnlyForScriptGroup");
            }
            if ((mask & 0x2) != 0) {
                allocation = null;
            }
            effect.apply(value, allocation);
        }
    }
}
