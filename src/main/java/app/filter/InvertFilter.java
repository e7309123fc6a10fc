package app.filter;

/** The negative: each channel becomes one minus itself. */
public class InvertFilter extends ImageFilter {
    @Override
    protected void filterColor(float[] rgb, float x, float y) {
        for (int c = 0; c < 3; c++) rgb[c] = 1f - rgb[c];
    }
}
