package app.filter;

/** Brightens or darkens by stops: each channel is multiplied by 2 to the power of the exposure. */
public class ExposureFilter extends ImageFilter {
    private final float exposure;

    public ExposureFilter(float exposure) {
        this.exposure = exposure;
    }

    @Override
    protected void filterColor(float[] rgb, float x, float y) {
        float factor = (float) Math.pow(2, exposure);
        for (int c = 0; c < 3; c++) rgb[c] *= factor;
    }
}
