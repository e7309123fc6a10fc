/*
 * Base fragment that tracks whether it is resumed, defaults to refusing back navigation, and gives
 * subclasses the host BaseActivity and a SettingsManager.
 */
package app.albums.picker

import androidx.fragment.app.Fragment
import app.settings.SettingsManager
import com.talrevex.gallery.mainui.BaseActivity

open class BaseFragment  : Fragment() {

    /**
     * True between onResume and onPause.
     */
    private var resumed = false
   /**
    * This is resolved on the first getSettingsManager call, so that call needs an attached
    * fragment or requireContext throws.
    */
   private val binding by lazy {  SettingsManager.getInstance(requireContext())}

    override fun onResume() {
        resumed = true
        super.onResume()
    }

    override fun onPause() {
        resumed = false
        super.onPause()
    }

    open fun allowsBackNavigation(): Boolean = false

    /**
     * Null when the host activity is not a BaseActivity.
     */
    protected fun getMainActivity(): BaseActivity? = activity as? BaseActivity

    protected fun getSettingsManager(): SettingsManager = binding
}
