package app.filter;

/** Multiplies each colour (r, g, b, 1) by a 4x4 matrix, given row by row, mixed in by intensity. */
public class ColorMatrixFilter extends ImageFilter {
    private final float intensity;
    private final float[] matrix;

    public ColorMatrixFilter(float intensity, float[] matrix) {
        this.intensity = intensity;
        this.matrix = matrix;
    }

    @Override
    protected void filterColor(float[] rgb, float x, float y) {
        float[] in = {rgb[0], rgb[1], rgb[2], 1f};
        for (int column = 0; column < 3; column++) {
            float value = 0f;
            for (int row = 0; row < 4; row++) {
                value += in[row] * matrix[row * 4 + column];
            }
            rgb[column] = mix(in[column], value, intensity);
        }
    }
}
