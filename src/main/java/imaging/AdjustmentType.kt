package imaging

/** The adjust screen's adjustments, each with the range of its ruler; 0 leaves the image as it is. */
enum class AdjustmentType(val min: Float, val max: Float) {
    BRIGHTNESS(-1f, 1f),
    CONTRAST(-1f, 1f),
    SATURATION(-1f, 1f),
    SHARPEN(0f, 1f),
    VIGNETTE(0f, 1f)
}
