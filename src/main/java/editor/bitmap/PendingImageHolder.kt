package editor.bitmap

import android.graphics.Bitmap

/**
 * Hands one bitmap from an editor screen to the next: the screen that leaves stores it, the one
 * that opens reads it; isScaled says whether it is already at the editor's working size.
 */
object PendingImageHolder {
    var bitmap: Bitmap? = null
        private set
    var isScaled: Boolean = false
        private set

    val instance: PendingImageHolder get() = this

    fun store(bitmap: Bitmap?, scaled: Boolean) {
        this.bitmap = bitmap
        isScaled = scaled
    }
}
