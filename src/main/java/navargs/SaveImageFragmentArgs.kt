package navargs

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavArgs

/** The saved-image screen's argument: the saved image, under "uri". */
data class SaveImageFragmentArgs(val uri: Uri) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SaveImageFragmentArgs =
            SaveImageFragmentArgs(requireNotNull(bundle.getParcelable<Uri>("uri")) { "Argument \"uri\" is missing" })
    }
}
