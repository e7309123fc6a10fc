package app.albums.picker

import androidx.fragment.app.Fragment
import app.settings.SettingsManager
import com.talrevex.gallery.mainui.PGBaseActivity

open class BaseFragment  : Fragment() {

    /**
     * True between y1 and d2.
     */
    private var resumed = false
   private val binding by lazy {  SettingsManager.getInstance(E1())}

    override fun y1() {
        resumed = true
        super.y1()
    }

    override fun d2() {
        resumed = false
        super.d2()
    }

    open fun allowsBackNavigation(): Boolean = false

    /**
     * Null when the host activity is not a PGBaseActivity.
     */
    protected fun getMainActivity(): PGBaseActivity? = C1() as? PGBaseActivity

    protected fun getSettingsManager(): SettingsManager = binding
}
