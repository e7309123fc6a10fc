package app.filter;

/** Film grain: each pixel's brightness moves by up to a tenth, by a noise fixed by its place. */
public class GrainFilter extends ImageFilter {
    @Override
    protected void filterColor(float[] rgb, float x, float y) {
        double n = Math.sin(x * 12.9898 * 1000 + y * 78.233 * 1000) * 43758.5453;
        float noise = (float) (n - Math.floor(n)) * 0.2f - 0.1f;
        for (int c = 0; c < 3; c++) rgb[c] += noise;
    }
}
