package app.filter;

/** Inverts the pixels brighter than half: a partly developed negative. */
public class SolarizeFilter extends ImageFilter {
    @Override
    protected void filterColor(float[] rgb, float x, float y) {
        if (luminance(rgb) > 0.5f) {
            for (int c = 0; c < 3; c++) rgb[c] = 1f - rgb[c];
        }
    }
}
