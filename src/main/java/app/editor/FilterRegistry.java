/*
 * Keeps one instance of each image filter and exposes them all in a single list, whose order is
 * the only ordering callers get. Fifteen filters are colour-matrix filters, each built from one
 * float and sixteen values written as four rows of four. The other fifteen come from dedicated
 * filter classes, some of them taking numeric settings. All instances are created when the
 * registry is constructed, and everyone who holds the list shares them.
 */
package app.editor;

import app.filter.BlurFilter;
import app.filter.ColorMatrixFilter;
import app.filter.EmbossFilter;
import app.filter.ExposureFilter;
import app.filter.FlipFilter;
import app.filter.GammaFilter;
import app.filter.GrainFilter;
import app.filter.HalftoneFilter;
import app.filter.ImageFilter;
import app.filter.InvertFilter;
import app.filter.PixelateFilter;
import app.filter.PosterizeFilter;
import app.filter.SaturationFilter;
import app.filter.SharpenFilter;
import app.filter.SolarizeFilter;
import app.filter.ToneFilter;
import app.filter.VignetteFilter;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FilterRegistry {

    /**
     * This field is declared as ImageFilter rather than ColorMatrixFilter, unlike the other matrix
     * fields, so only the ImageFilter API is reachable through it.
     */
    private final ImageFilter identityFilter = new ColorMatrixFilter(1.0f, new float[]{
            1.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 1.0f, 0.2f, 0.0f,
            0.1f, 0.1f, 1.0f, 0.0f,
            1.0f, 0.0f, 0.0f, 1.0f });

    /**
     * This is the only matrix filter that passes 0.9 as the first argument; every other one passes
     * 1.0.
     */
    private final ColorMatrixFilter warmFilter = new ColorMatrixFilter(0.9f, new float[]{
            0.4f, 0.6f, 0.5f, 0.0f,
            0.0f, 0.4f, 1.0f, 0.0f,
            0.05f, 0.1f, 0.4f, 0.4f,
            1.0f, 1.0f, 1.0f, 1.0f });

    private final ColorMatrixFilter coolFilter = new ColorMatrixFilter(1.0f, new float[]{
            1.25f, 0.0f, 0.2f, 0.0f,
            0.0f, 1.0f, 0.2f, 0.0f,
            0.0f, 0.3f, 1.0f, 0.3f,
            0.0f, 0.0f, 0.0f, 1.0f });

    private final ColorMatrixFilter fadeFilter = new ColorMatrixFilter(1.0f, new float[]{
            0.6f, 0.4f, 0.2f, 0.05f,
            0.0f, 0.8f, 0.3f, 0.05f,
            0.3f, 0.3f, 0.5f, 0.08f,
            0.0f, 0.0f, 0.0f, 1.0f });

    private final ColorMatrixFilter vividFilter = new ColorMatrixFilter(1.0f, new float[]{
            1.0f, 0.05f, 0.0f, 0.0f,
            -0.2f, 1.1f, -0.2f, 0.11f,
            0.2f, 0.0f, 1.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 1.0f});

    private final ColorMatrixFilter softFilter = new ColorMatrixFilter(1.0f, new float[]{
            1.0f, 0.0f, 0.08f, 0.0f,
            0.4f, 1.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 1.0f, 0.1f,
            0.0f, 0.0f, 0.0f, 1.0f });

    /**
     * The row layout of these literals is formatting only; the constructor receives one flat array
     * of sixteen floats, read in the order written.
     */
    private final ColorMatrixFilter redBoostFilter = new ColorMatrixFilter(1.0f, new float[]{
            1.5f, 0.0f, 0.0f, 0.0f,
            0.0f, 1.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 1.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 1.0f });

    private final ColorMatrixFilter vintageFilter = new ColorMatrixFilter(1.0f, new float[]{
            0.763f, 0.0f, 0.2062f, 0.0f,
            0.0f, 0.9416f, 0.0f, 0.0f,
            0.1623f, 0.2614f, 0.8052f, 0.0f,
            0.0f, 0.0f, 0.0f, 1.0f });

    private final ColorMatrixFilter coolToneFilter = new ColorMatrixFilter(1.0f, new float[]{
            0.5162f, 0.3799f, 0.3247f, 0.0f,
            0.039f, 1.0f, 0.0f, 0.0f,
            -0.4773f, 0.461f, 1.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 1.0f});

    private final ColorMatrixFilter warmToneFilter = new ColorMatrixFilter(1.0f, new float[]{
            1.0f, -0.3831f, 0.3883f, 0.0f,
            0.0f, 1.0f, 0.2f, 0.0f,
            -0.1961f, 0.0f, 1.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 1.0f});

    private final ColorMatrixFilter sepiaFilter = new ColorMatrixFilter(1.0f, new float[]{
            0.000f, 0.000f, 0.5183f, 0.3183f,
            0.000f, 0.5497f, 0.5416f, 0.000f,
            0.5237f, 0.5269f, 0.000f, 0.000f,
            0.000f, 0.000f, 0.000f, 1.000f});

    /**
     * The red and green matrices share their first two rows and differ only in the third row.
     */
    private final ColorMatrixFilter redFilter = new ColorMatrixFilter(1.0f, new float[]{
            0.000f, 1.000f, 0.000f, 0.000f,
            0.000f, 1.000f, 0.000f, 0.0000f,
            0.000f, 0.600f, 1.000f, 0.000f,
            0.000f, 0.000f, 0.000f, 1.000f});

    private final ColorMatrixFilter greenFilter = new ColorMatrixFilter(1.0f, new float[]{
            0.000f, 1.000f, 0.000f, 0.000f,
            0.000f, 1.000f, 0.000f, 0.0000f,
            0.000f, 0.640f, 0.500f, 0.000f,
            0.000f, 0.000f, 0.000f, 1.000f});

    private final ColorMatrixFilter blueFilter = new ColorMatrixFilter(1.0f, new float[]{
            0.000f, 0.000f, 1.000f, 0.000f,
            0.000f, 0.000f, 1.000f, 0.0000f,
            0.000f, 0.000f, 1.000f, 0.000f,
            0.000f, 0.000f, 0.000f, 1.000f});

    private final ColorMatrixFilter noopFilter = new ColorMatrixFilter(1.0f, new float[]{
            1.000f, 0.000f, 0.000f, 0.000f,
            1.000f, 0.000f, 0.000f, 0.0000f,
            1.000f, 0.000f, 0.000f, 0.000f,
            0.000f, 0.000f, 0.000f, 1.000f});

    private final ColorMatrixFilter swapFilter = new ColorMatrixFilter(1.0f, new float[]{
            0.000f, 0.000f, 1.000f, 0.000f,
            1.000f, 0.000f, 0.000f, 0.0000f,
            0.000f, 1.000f, 0.000f, 0.000f,
            0.000f, 0.000f, 0.000f, 1.000f});

    /**
     * The filters below get their settings, if any, at construction. Changing a value here changes
     * it for every holder of the list, because all of them share the same instance.
     */
    private final VignetteFilter vignetteFilter = new VignetteFilter(0.15f);
    private final ExposureFilter exposureFilter = new ExposureFilter(1.6f);
    private final GammaFilter gammaFilter = new GammaFilter(1.8f);
    private final SharpenFilter sharpenFilter = new SharpenFilter(0.3f);
    /**
     * Saturation is the only filter in the registry built with three values.
     */
    private final SaturationFilter saturationFilter = new SaturationFilter(1.1f, 1.3f, 1.6f);
    private final PixelateFilter pixelateFilter = new PixelateFilter(46.0f);
    private final InvertFilter invertFilter = new InvertFilter();
    private final BlurFilter blurFilter = new BlurFilter(5.0f);
    private final EmbossFilter embossFilter = new EmbossFilter();
    private final FlipFilter flipFilter = new FlipFilter();
    private final ToneFilter toneFilter = new ToneFilter(2.0f);
    private final GrainFilter grainFilter = new GrainFilter();
    private final HalftoneFilter halftoneFilter = new HalftoneFilter();
    private final PosterizeFilter posterizeFilter = new PosterizeFilter();
    private final SolarizeFilter solarizeFilter = new SolarizeFilter();

    /**
     * This list is built once in the constructor, and getFilters hands out the same mutable list.
     * A caller that adds, removes or reorders entries changes it for every later caller.
     */
    private final List<ImageFilter> filters;

    /**
     * Field initialisers run before this body, so every filter named below already exists. Each of
     * the thirty fields appears exactly once. The list order differs from the declaration order;
     * for example, blueFilter sits near the end rather than next to greenFilter. Because position
     * is how callers tell entries apart, inserting an entry shifts the index of every filter after
     * it.
     */
    public FilterRegistry() {
        filters = CollectionsKt.mutableListOf(new ImageFilter[]{
                vignetteFilter,
                exposureFilter,
                gammaFilter,
                sharpenFilter,
                identityFilter,
                saturationFilter,
                pixelateFilter,
                invertFilter,
                warmFilter,
                coolFilter,
                softFilter,
                redBoostFilter,
                redFilter,
                greenFilter,
                swapFilter,
                vintageFilter,
                coolToneFilter,
                warmToneFilter,
                sepiaFilter,
                fadeFilter,
                vividFilter,
                embossFilter,
                toneFilter,
                grainFilter,
                flipFilter,
                halftoneFilter,
                solarizeFilter,
                blueFilter,
                posterizeFilter,
                noopFilter
        });
    }

    /**
     * No copy is made; see the filters field for what that sharing means.
     */
    public final List<ImageFilter> getFilters() {
        return filters;
    }
}
