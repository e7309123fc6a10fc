package app.filter;

/** Stretches the tones away from mid-grey by the given factor: more contrast above 1. */
public class ToneFilter extends ImageFilter {
    private final float contrast;

    public ToneFilter(float contrast) {
        this.contrast = contrast;
    }

    @Override
    protected void filterColor(float[] rgb, float x, float y) {
        for (int c = 0; c < 3; c++) rgb[c] = 0.5f + (rgb[c] - 0.5f) * contrast;
    }
}
