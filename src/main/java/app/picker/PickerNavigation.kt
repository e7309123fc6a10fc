package app.picker

import android.net.Uri
import androidx.navigation.NavController
import app.navargs.HomeFragmentDirections
import app.navigation.NavControllerExtensionsKt.navigateSafeDirections
import com.talrevex.photoeditor.editordata.editorparcelData.PECollageSelectorData
import com.talrevex.photoeditor.editordata.editorparcelData.PECommonParcelData
import model.AvailableDataType

/**
 * The editor home's actions: each asks for one photo (several for the collage) and opens the
 * screen that works on it.
 */
class PickerNavigation(private val navController: NavController, private val callbacks: PickerCallbacks) {

    /** Lets the user choose photos and hands back their uris. */
    interface PickerCallbacks {
        fun pickSingle(result: (Uri) -> Unit)
        fun pickMultiple(result: (List<Uri>) -> Unit)
    }

    private fun single(uri: Uri) = PECommonParcelData(uri, AvailableDataType.URI)

    fun navigatePrimary() = callbacks.pickSingle { navigateSafeDirections(navController, HomeFragmentDirections.toMainEditScreenAction(single(it))) }

    fun navigateSecondary() = callbacks.pickSingle { navigateSafeDirections(navController, HomeFragmentDirections.toCropAction(single(it))) }

    fun navigateTertiary() = callbacks.pickSingle { navigateSafeDirections(navController, HomeFragmentDirections.toFiltersAction(single(it))) }

    fun navigateQuaternary() = callbacks.pickMultiple {
        navigateSafeDirections(navController, HomeFragmentDirections.toCollageSelectorAction(PECollageSelectorData(it)))
    }
}
