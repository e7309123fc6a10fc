package app.filter;

/** Darkens towards the corners: from start (distance from the centre) to 0.75 the image fades to black. */
public class VignetteFilter extends ImageFilter {
    private final float start;

    public VignetteFilter(float start) {
        this.start = start;
    }

    @Override
    protected void filterColor(float[] rgb, float x, float y) {
        float distance = (float) Math.hypot(x - 0.5f, y - 0.5f);
        float t = Math.max(0f, Math.min(1f, (distance - start) / (0.75f - start)));
        float keep = 1f - t * t * (3f - 2f * t);
        for (int c = 0; c < 3; c++) rgb[c] *= keep;
    }
}
