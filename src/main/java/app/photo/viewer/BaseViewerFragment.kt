/*
 * Base viewer fragment sharing the host activity's PhotoViewModel and requiring an animated
 * dismiss.
 */
package app.photo.viewer

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.folder.PhotoViewModel
import com.talrevex.gallery.mainui.BaseActivity

abstract class BaseViewerFragment : Fragment() {

    protected fun getBaseActivity(): BaseActivity? {
        // Null if the host isn't a BaseActivity; throws when the fragment is not attached.
        return requireActivity() as? BaseActivity?
    }

    private val sharedViewModel by activityViewModels<PhotoViewModel>()

    protected fun getViewModel() = sharedViewModel

    abstract fun dismissWithAnimation(callBack: () -> Unit)

}
