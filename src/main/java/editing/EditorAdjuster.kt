package editing

import android.content.Context
import editor.bitmap.PendingImageHolder

/**
 * The edit screen's save step. Each tool screen hands its result back as the edit screen's image,
 * so by the time of a save nothing is left to fold in; once the save is over, the bitmap handed
 * between the screens is let go.
 */
class EditorAdjuster(private val context: Context) {
    fun applyEdits() {}

    fun reset() {
        PendingImageHolder.store(null, false)
    }
}
