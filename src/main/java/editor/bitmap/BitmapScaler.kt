package editor.bitmap

import android.content.Context
import android.graphics.Bitmap
import kotlin.math.min
import kotlin.math.roundToInt

/** Scales a bitmap down to fit inside the editor's working resolution, keeping its proportions. */
class BitmapScaler(
    private val context: Context,
    private val originalBitmap: Bitmap,
    private val fitCenter: Boolean,
    private val resolution: Resolution
) {
    enum class Resolution(private val width: Int, private val height: Int) {
        HD_720P(1280, 720);

        fun width() = width
        fun height() = height
    }

    val scaledBitmap: Bitmap get() = scale()

    /** The original when it already fits; otherwise a smoothed copy whose larger side touches the frame. */
    fun scale(): Bitmap {
        val ratio = min(
            resolution.width().toFloat() / originalBitmap.width,
            resolution.height().toFloat() / originalBitmap.height
        )
        if (ratio >= 1f) return originalBitmap
        return Bitmap.createScaledBitmap(
            originalBitmap,
            (originalBitmap.width * ratio).roundToInt().coerceAtLeast(1),
            (originalBitmap.height * ratio).roundToInt().coerceAtLeast(1),
            fitCenter
        )
    }
}
