package app.filter;

/** Raises each channel to the power gamma: above 1 the mid-tones darken, below 1 they lighten. */
public class GammaFilter extends ImageFilter {
    private final float gamma;

    public GammaFilter(float gamma) {
        this.gamma = gamma;
    }

    @Override
    protected void filterColor(float[] rgb, float x, float y) {
        for (int c = 0; c < 3; c++) rgb[c] = (float) Math.pow(rgb[c], gamma);
    }
}
