/*
 * Reads the collage screen's argument back out of a navigation bundle.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.talrevex.photoeditor.editordata.editorparcelData.PECollageSelectorData

/** The collage screen's argument: the shared images, under "data". */
data class CollageSelectorFragmentArgs(val data: PECollageSelectorData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CollageSelectorFragmentArgs {
            // The bundle gets this class's loader so the parcel's class can be found when it is
            // unparcelled. A missing entry fails with IllegalArgumentException.
            bundle.classLoader = CollageSelectorFragmentArgs::class.java.classLoader
            val data = requireNotNull(bundle.getParcelable<PECollageSelectorData>("data")) { "Argument \"data\" is missing" }
            return CollageSelectorFragmentArgs(data)
        }
    }
}
