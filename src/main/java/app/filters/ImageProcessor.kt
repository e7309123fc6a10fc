package app.filters

import android.content.Context
import android.graphics.Bitmap
import app.filter.ImageFilter

/** Runs the chosen filter over a bitmap; with no filter chosen the bitmap comes back as it is. */
class ImageProcessor(private val context: Context) {
    private var filter: ImageFilter? = null

    fun setFilter(filter: ImageFilter) {
        this.filter = filter
    }

    fun process(bitmap: Bitmap): Bitmap = filter?.apply(bitmap) ?: bitmap
}
