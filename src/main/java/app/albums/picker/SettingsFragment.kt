package app.albums.picker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.LocaleManagerCompat
import androidx.fragment.app.Fragment
import app.dialog.RateDialogFragment
import app.dialog.ThemeDialogFragment
import app.dialog.TimelineDialogFragment
import app.settings.SettingsManager
import app.theme.ThemeColorDialog
import app.gallery.StorageUtils
import app.ui.activityutils.hasFreeResources
import app.ui.activityutils.launchLockScreen
import app.ui.activityutils.launchSecurityScreen
import app.ui.activityutils.readMemoryInfo
import com.talrevex.gallery.ads.InterstitialAdsUtils
import com.talrevex.gallery.mainui.BaseActivity
import com.talrevex.gallery.mainui.PGLanguageActivity
import com.google.android.material.textview.MaterialTextView
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R

/**
 * Settings screen fragment.
 * Provides toggles and selectors for privacy, language, theme, color, timeline, animations,
 * plus actions to share or rate the app.
 */
class SettingsFragment : Fragment() {

    private lateinit var subTitleTheme: MaterialTextView
    private lateinit var subTitleColor: MaterialTextView
    private lateinit var subTitleTimeline: MaterialTextView
    private lateinit var subTitleAnimation: MaterialTextView
    private lateinit var switchAnimation: SwitchCompat

    private lateinit var clickPrivacy: ConstraintLayout
    private lateinit var clickLanguage: ConstraintLayout
    private lateinit var clickTheme: ConstraintLayout
    private lateinit var clickColor: ConstraintLayout
    private lateinit var clickTimeline: ConstraintLayout
    private lateinit var clickAnimation: ConstraintLayout
    private lateinit var clickShare: ConstraintLayout
    private lateinit var clickRate: ConstraintLayout
    private lateinit var subTitleLanguage: MaterialTextView

    companion object

    /**
     * Created on first use, so it needs the fragment to be attached by then.
     */
    private val prefs: SettingsManager by lazy {
        SettingsManager.getInstance(requireContext())
    }

    private fun getBaseActivity(): BaseActivity? {
        // Throws if the fragment is detached; yields null when the host is not a BaseActivity,
        // which makes the privacy action do nothing.
        return if (requireActivity() is BaseActivity) requireActivity() as BaseActivity else null
    }

    /**
     * Update animation state based on available memory.
     * If low memory or power save is detected, disable animations.
     */
    private fun updateAnimationState(isAnimations: Boolean) {
        // Animations are allowed only while the activity reports free resources; otherwise the
        // switch is forced off whatever was requested.
        if (this.requireActivity().hasFreeResources()) {
            switchAnimation.isChecked = isAnimations
            subTitleAnimation.text = getString(R.string.show_animations_summary)
            // Persisting the requested value means onResume later restores exactly what the user
            // chose.
            prefs.isAnimations = isAnimations
        } else {
            switchAnimation.isChecked = false
            // Low memory selects its own summary; any other lack of resources is shown as the
            // power-saving message.
            if (requireActivity().readMemoryInfo().lowMemory) {
                subTitleAnimation.text =
                    getString(R.string.show_animations_summary_when_disable_low_memory)
            } else {
                subTitleAnimation.text =
                    getString(R.string.show_animations_summary_when_disable_power_mode)
            }
            // Only the switch is forced off; the stored choice stays, so a later resume with free
            // resources shows it again.
        }
    }

    /**
     * The new value is the opposite of the switch, not of the stored preference. Without free
     * resources both branches end with the switch off.
     */
    private fun onAnimationClick(view: View) {
        if (switchAnimation.isChecked) {
            updateAnimationState(false)
        } else {
            updateAnimationState(true)
        }
    }

    /**
     * Share app link via chooser.
     */
    private fun shareApp(view: View) {
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_sign_name))
            putExtra(
                Intent.EXTRA_TEXT,
                resources.getString(R.string.app_share_link) + requireContext().packageName
            )
        }
        startActivity(
            Intent.createChooser(
                sendIntent, ""
            )
        )
    }

    /**
     * Show rate dialog.
     */
    private fun showRateDialog(view: View) {
        val rateDialog = RateDialogFragment()
        rateDialog.show(requireActivity().supportFragmentManager, "RateDialogFragment")
    }

    /**
     * Handle click on Privacy setting.
     * Shows an interstitial ad, then opens the privacy screen.
     */
    private fun onPrivacyClick(view: View) {
        // The cast throws if the host is not an AppCompatActivity. The privacy screen opens from
        // the ad callback, not directly.
        InterstitialAdsUtils.showInterstitialAd(requireActivity() as AppCompatActivity, 3, { showPrivacyAd() })
    }


    /**
     * Opens the security screen; with all-files access it is opened only after
     * the lock screen returns a successful result.
     */
    private fun showPrivacyAd() {
        getBaseActivity()?.let { baseActivity ->
            if (StorageUtils.hasAllFilesAccess()) {
                // With all-files access, the security screen opens only after the lock screen
                // returns RESULT_OK; a cancelled or failed unlock opens nothing.
                getBaseActivity()?.launchLockScreen(
                    isSetup = true,
                    isFinishOnBack = false
                ) { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        baseActivity.launchSecurityScreen(null, null) { }
                    }
                }
            } else {
                baseActivity.launchSecurityScreen(null, null) { }
            }
        }
    }


    /**
     * Handle click on Language setting.
     * Launches the language picker activity.
     */
    private fun onLanguageClick(view: View) {
        InterstitialAdsUtils.showInterstitialAd(requireActivity() as AppCompatActivity, 3, { openLanguageActivity() })
    }

    private fun openLanguageActivity() {
        val languageIntent = Intent(requireContext(), PGLanguageActivity::class.java)
        startActivity(languageIntent)
    }

    /**
     * Show theme selection dialog and update subtitle on selection.
     */
    private fun showThemeDialog(view: View) {
        val themeDialog = ThemeDialogFragment.Companion.newInstance { theme ->
            subTitleTheme.text = SettingsManager.DisplayLabels.getThemeName(context, theme)
        }
        // Theme and timeline dialogs go to the activity's fragment manager, while the color dialog
        // uses this fragment's parent manager.
        themeDialog.show(
            this.requireActivity().supportFragmentManager,
            ThemeDialogFragment::class.simpleName
        )
    }

    /**
     * Show theme color dialog.
     */
    private fun showColorDialog(view: View) {
        val colorDialog = ThemeColorDialog.Companion.newInstance()
        colorDialog.show(
            parentFragmentManager,
            "android.support.v7.preference.PreferenceFragment.DIALOG"
        )
    }

    /**
     * Show timeline options dialog and update subtitle on selection.
     */
    private fun showTimelineDialog(view: View) {
        val timelineDialog = TimelineDialogFragment.Companion.newInstance { timeline ->
            subTitleTimeline.text =
                SettingsManager.DisplayLabels.getTimelineName(context, timeline)
        }
        timelineDialog.show(
            this.requireActivity().supportFragmentManager,
            TimelineDialogFragment::class.simpleName
        )
    }


    override fun onResume() {
        super.onResume() // restore state from prefs each time the fragment is re-displayed
        // Runs after onViewCreated on first display too, so the animation state is applied twice
        // then, and again after returning from other screens.
        updateAnimationState(prefs.isAnimations)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bind views
        clickPrivacy = view.findViewById(R.id.clickPrivacy)
        clickLanguage = view.findViewById(R.id.clickLanguage)
        clickTheme = view.findViewById(R.id.clickTheme)
        clickColor = view.findViewById(R.id.clickColor)
        clickTimeline = view.findViewById(R.id.clickTimeline)
        clickAnimation = view.findViewById(R.id.clickAnimation)
        clickShare = view.findViewById(R.id.clickShare)
        clickRate = view.findViewById(R.id.clickRate)
        subTitleLanguage = view.findViewById(R.id.subTitleLanguage)
        subTitleTheme = view.findViewById(R.id.subTitleTheme)
        subTitleColor = view.findViewById(R.id.subTitleColor)
        subTitleTimeline = view.findViewById(R.id.subTitleTimeline)
        subTitleAnimation = view.findViewById(R.id.subTitleAnimation)
        switchAnimation = view.findViewById(R.id.switchAnimation)

        clickPrivacy.setOnClickListener { onPrivacyClick(it); }

        // Initialize language summary from current locales
        val locales = LocaleManagerCompat.getSystemLocales(requireContext())
        // Null when the system locale list is empty.
        val current = locales[0]
        val appLocales = AppCompatDelegate.getApplicationLocales()
        // An empty application locale list means the app follows the system, so the first system
        // locale is used instead.
        val currentLoop = appLocales[0] ?: current
        // Each locale is named in its own language, for example "Deutsch" for German. Left null if
        // no locale is known.
        subTitleLanguage.text = currentLoop?.getDisplayName(currentLoop)

        clickLanguage.setOnClickListener { onLanguageClick(it); }

        // Initialize theme label and click listener
        subTitleTheme.text =
            SettingsManager.DisplayLabels.getThemeName(context, prefs.theme)
        clickTheme.setOnClickListener { showThemeDialog(it) }

        // Initialize color label and click listener
        subTitleColor.text = prefs.color
        clickColor.setOnClickListener { showColorDialog(it) }

        // Initialize timeline label and click listener
        subTitleTimeline.text =
            SettingsManager.DisplayLabels.getTimelineName(context, prefs.timeline)
        clickTimeline.setOnClickListener { showTimelineDialog(it) }

        // Animations
        updateAnimationState(prefs.isAnimations)
        clickAnimation.setOnClickListener { onAnimationClick(it); }

        // Share application
        clickShare.setOnClickListener {
            shareApp(it)
        }

        // Show Rate app
        clickRate.setOnClickListener {
            showRateDialog(it)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.fragment_setting,
            container,
            false
        )
    }
}
