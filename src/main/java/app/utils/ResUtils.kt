/*
 * Reads a dimension resource as pixels for the current screen density.
 */
package app.utils

import android.content.Context
import androidx.annotation.DimenRes

object ResUtils {
    @JvmStatic
    fun getDimension(context: Context, @DimenRes id: Int): Float = context.resources.getDimension(id)
}
