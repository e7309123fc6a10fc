/*
 * Shows a pattern lock that either records a new pattern or checks a drawn one against stored
 * values, and reports the result through the host's EditorActions. The flags passed to newInstance
 * are read back in onCreate, the host is captured in onAttach, and onViewCreated binds the views,
 * sets up the lock view and attaches a drawing listener. In set mode, drawing only toggles the
 * confirm button, and a click passes the pattern string to applyChange. In unlock mode, every
 * completed pattern is compared with two stored preference values. While a pattern is being drawn,
 * the listener turns off scrolling in the surrounding scroll view and turns it back on when
 * drawing ends.
 */
package app.albums.picker

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.callbacks.EditorActions
import app.folder.QaPrefsViewModel
import app.gallery.LockType
import app.settings.PrivatePreferenceHelper
import app.utils.ResUtils
import com.talrevex.gallery.mainui.mainwidget.PatternScrollView
import com.talrevex.gallery.mainutil.lockviewpattern.PGPatternLockView
import com.talrevex.gallery.mainutil.lockviewpattern.PatternLockListener
import com.talrevex.gallery.mainutil.lockviewpattern.PatternUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R

/*
Caller of this [PatternLockFragment] should implement [EditorActions]
 interface actions
 */
class PatternLockFragment : Fragment() {

    /**
     * Set only when the host context implements EditorActions; while it is null, every callback
     * call below is skipped by the safe calls.
     */
    private var callback: EditorActions? = null
    private var patternLockView: PGPatternLockView? = null
    private var confirmButton: MaterialButton? = null
    private var errorMessage: AppCompatTextView? = null
    private var actionButton: ShapeableImageView? = null
    /**
     * Chooses between the set flow and the unlock flow. It decides whether the confirm button is
     * shown and whether onComplete checks the pattern.
     */
    private var isSet = false
    private var hasBioMetric = false
    /**
     * When true, a match against the second stored value is tried first and leads to release
     * rather than applyChange.
     */
    private var hasLockVersion2 = false
    private var forgotButton: MaterialButton? = null
    private var pinHint: TextView? = null
    private lateinit var patternScrollView: PatternScrollView
    private val viewModel by viewModels<QaPrefsViewModel>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        patternLockView = view.findViewById<View>(R.id.patter_lock_view) as PGPatternLockView
        confirmButton = view.findViewById(R.id.btnConfirm)
        errorMessage = view.findViewById(R.id.errorMessage)
        actionButton = view.findViewById(R.id.button)
        forgotButton = view.findViewById(R.id.btnForgot)
        pinHint = view.findViewById(R.id.pinFourDigits)
        patternScrollView = view.findViewById(R.id.svPattern)

        // hasBioMetric already holds its argument value here, because onCreate runs before
        // onViewCreated.
        actionButton?.isVisible = hasBioMetric

        patternScrollView.requestDisallowInterceptTouchEvent(false)

        patternLockView?.run {

            dotCount = 3

            dotNormalSize = ResUtils.getDimension(requireContext(), R.dimen.pattern_lock_dot_size).toInt()
            dotSelectedSize = ResUtils.getDimension(requireContext(), R.dimen.pattern_lock_dot_selected_size).toInt()
            pathWidth = ResUtils.getDimension(requireContext(), R.dimen.pattern_lock_path_width).toInt()

            isAspectRatioEnabled = true
            aspectRatio = 2
            viewMode = 0
            dotAnimationDuration = 150
            pathEndAnimationDuration = 100
            isInStealthMode = false
            isTactileFeedbackEnabled = true
            isInputEnabled = true

            addPatternLockListener(object : PatternLockListener {

                // Scrolling is turned off so that the scroll view does not take the drag gesture
                // while the user draws.
                override fun onStarted() {
                    // The user has started drawing the pattern
                    patternScrollView.setEnableScrolling(false)
                }

                override fun onProgress(progressPattern: List<PGPatternLockView.PatternCell>) {
                    // The user is currently drawing the pattern
                    confirmButton?.isEnabled = false
                    errorMessage?.isGone = true
                }

                override fun onComplete(pattern: List<PGPatternLockView.PatternCell>) {

                    // The user has ended drawing the pattern
                    patternScrollView.setEnableScrolling(true)
                    // Confirm is only possible for patterns of at least 3 dots
                    val pinLock = PatternUtils.patternToString(patternLockView, pattern)

                    // The length is measured on the string from patternToString, not on the number
                    // of cells.
                    confirmButton?.isEnabled = pinLock.length >= 3

                    // In the set flow nothing is checked here; the confirm click applies the
                    // pattern.
                    if (!isSet) {
                        // Both values default to null when nothing is stored. Null never equals
                        // the drawn string, so that case ends in the error branch.
                        val storePin = PrivatePreferenceHelper.INSTANCE.getString2(requireContext(), "KEY_SET_LOCK_VALUE", null)
                        val storePin2 = PrivatePreferenceHelper.INSTANCE.getString2(requireContext(), "KEY_SET_LOCK_VALUE_2_0", null)

                        // This order matters: if the drawn pattern equals both stored values,
                        // release is called and applyChange is not.
                        if (hasLockVersion2 && storePin2 == pinLock) {
                            callback?.release()
                        } else if (storePin == pinLock) {
                            callback?.applyChange(LockType.PATTERN, pinLock)
                        } else {
                            // The error stays visible until the next onProgress or onCleared hides
                            // it.
                            errorMessage?.isVisible = true
                        }
                    }
                }

                override fun onCleared() {
                    // The user has cleared the pattern
                    confirmButton?.isEnabled = false
                    errorMessage?.isGone = true
                }

            })
        }

        confirmButton?.isVisible = isSet
        // if is from set Pin flow then the confirm button saves the pattern
        if (isSet) {
            confirmButton?.setOnClickListener {
                // The pattern is read from the view when the button is clicked, not taken from the
                // last onComplete call.
                val pinLock = patternLockView!!.pattern
                callback?.let {
                    it.applyChange(LockType.PATTERN, PatternUtils.patternToString(patternLockView, pinLock))
                }
            }
        }
        // if is from unlock with forget password case
        else if (viewModel.getQuestionAnswer().second != null) {
            // Question Answer not null
            pinHint?.text = getString(R.string.pattern_unlock_detail)
            // The forgot button is shown only when the second item of the question-answer pair is
            // non-null.
            forgotButton?.isEnabled = true
            forgotButton?.isVisible = true

            forgotButton?.setOnClickListener {
                // Tapping forgot just calls dismiss on the host; it does not clear any stored
                // value here.
                callback?.dismiss()
            }
        } else {
            // no question answer prepared
            pinHint?.text = getString(R.string.pattern_unlock_detail)
        }

        // The button is only visible when hasBioMetric is true, so in practice this refresh can be
        // triggered only then.
        actionButton?.setOnClickListener {
            callback?.refresh()
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement EditorActions leaves callback null, and the fragment
        // still works but reports nothing.
        if (context is EditorActions) {
            callback = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle, all three flags stay false, which means the unlock flow with
        // no biometric button.
        arguments?.let { arg ->
            isSet = arg.getBoolean("ARG_IS_SET", false)
            hasBioMetric = arg.getBoolean("ARG_HAS_BIO_METRIC", false)
            hasLockVersion2 = arg.getBoolean("ARG_HAS_LOCK_VERSION_2", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pg_lock_pattern, container, false)
    }

    companion object {
        /**
         * The keys written here must match those read in onCreate; a mismatched key silently falls
         * back to false.
         */
        fun newInstance(isSet: Boolean, hasBioMetric :Boolean, hasLockVersion2 :Boolean) =
            PatternLockFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("ARG_IS_SET", isSet)
                    putBoolean("ARG_HAS_BIO_METRIC", hasBioMetric)
                    putBoolean("ARG_HAS_LOCK_VERSION_2", hasLockVersion2)
                }
            }
    }
}
