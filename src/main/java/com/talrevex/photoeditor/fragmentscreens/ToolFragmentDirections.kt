/*
 * Navigation directions from the tool screens back to the main edit screen. Each tool's object
 * supplies its own action id, and all of them wrap the same data class, which puts the image data
 * under "imgData". The collage selector also has an action to the save screen that carries a uri
 * under "uri".
 */
package com.talrevex.photoeditor.fragmentscreens

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import app.launch.IdRes
import com.talrevex.photoeditor.editordata.editorparcelData.PECommonParcelData

/** A tool screen's way back to the edit screen, with the edited image under "imgData". */
data class ToMainEditScreenAction(override val actionId: Int, val imgData: PECommonParcelData) : NavDirections {
    /**
     * A getter, so every read of arguments builds a new Bundle from the held imgData.
     */
    override val arguments: Bundle get() = bundleOf("imgData" to imgData)
}

object FiltersFragmentDirections {
    @JvmStatic
    fun actionToMainEditScreen(data: PECommonParcelData) = ToMainEditScreenAction(IdRes.actionFiltersFragmentToMainEditScreenFragment, data)
}

object RotationFragmentDirections {
    @JvmStatic
    fun actionToMainEditScreen(data: PECommonParcelData) = ToMainEditScreenAction(IdRes.actionRotationFragmentToMainEditScreenFragment, data)
}

object CropFragmentDirections {
    @JvmStatic
    fun actionToMainEditScreen(data: PECommonParcelData) = ToMainEditScreenAction(IdRes.actionCropFragmentToMainEditScreenFragment, data)
}

object CollageSelectorFragmentDirections {
    @JvmStatic
    fun actionToMainEditScreen(data: PECommonParcelData) = ToMainEditScreenAction(IdRes.actionCollageSelectorToMainEditScreen, data)

    @JvmStatic
    fun actionToSaveImage(uri: android.net.Uri): NavDirections = object : NavDirections {
        override val actionId = IdRes.actionCollageSelectorToSaveImage
        // Built once, when the object is created, unlike the getter in ToMainEditScreenAction,
        // which rebuilds on each read.
        override val arguments = bundleOf("uri" to uri)
    }
}
