package com.talrevex.gallery.mainui

import android.content.Context
import android.content.Intent
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import app.ads.AdBannerActivity
import app.albums.picker.PatternLockFragment
import app.albums.picker.PinLockFragment
import app.callbacks.EditorActions
import app.gallery.LockType
import app.settings.PrivatePreferenceHelper
import app.ui.activityutils.AttributeResolver
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R

/**
 * The lock screen. With PIN or PATTERN (or no type: the one the user set) it checks the code and
 * returns RESULT_OK once it matches; the fake code returns RESULT_OK with ARG_HAS_LOCK_VERSION_2.
 * With SET_PIN / SET_PATTERN it takes a new code twice and stores it as the lock, with
 * SET_PIN_2_0 / SET_PATTERN_2_0 as the fake code. A forgotten code is replaced after the security
 * question is answered.
 */
class LockActivity : AdBannerActivity(), EditorActions {

    private lateinit var lockType: LockType
    private var firstEntry: String? = null
    private val isSetup by lazy { intent.getBooleanExtra(ARG_IS_SETUP, false) }
    private var isReplacing = false

    private val isSetMode get() = lockType != LockType.PIN && lockType != LockType.PATTERN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pg_lock)
        lockType = intent.getSerializableExtra(ARG_LOCK_TYPE) as LockType?
            ?: AttributeResolver.getLockType(this) ?: LockType.SET_PIN
        showStep()
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // back returns to the caller: ActivityUtilsKt's callers pass false for their
                // isFinishOnBack, and the Private tile's true there means allowBiometric
                setResult(RESULT_CANCELED)
                finish()
            }
        })
    }

    private fun showStep() {
        val isPin = lockType == LockType.PIN || lockType == LockType.SET_PIN || lockType == LockType.SET_PIN_2_0
        val biometric = !isSetMode && AttributeResolver.isFingerPrintEnabled(this) &&
            AttributeResolver.isFingerPrintAvailable(this)
        val fakeCode = !isSetMode && AttributeResolver.isFakeLockEnabled(this)
        val fragment = if (isPin) PinLockFragment.Companion.newInstance(isSetMode, biometric, fakeCode)
        else PatternLockFragment.newInstance(isSetMode, biometric, fakeCode)
        findViewById<TextView>(R.id.txvLockTitle).setText(
            when {
                !isSetMode -> R.string.lock_title_enter
                firstEntry == null -> R.string.lock_title_set
                else -> R.string.lock_title_confirm
            }
        )
        supportFragmentManager.beginTransaction().replace(R.id.lockContainer, fragment).commitNow()
    }

    override fun applyChange(type: LockType, menuKey: String) {
        if (!isSetMode) {
            finishWith(false)
            return
        }
        val first = firstEntry
        if (first == null) {
            firstEntry = menuKey
            showStep()
            return
        }
        firstEntry = null
        if (first != menuKey) {
            AttributeResolver.showToast(this, R.string.lock_mismatch)
            showStep()
            return
        }
        val name = if (type == LockType.PIN) "PIN" else "PATTERN"
        val prefs = PrivatePreferenceHelper.INSTANCE
        if (lockType == LockType.SET_PIN_2_0 || lockType == LockType.SET_PATTERN_2_0) {
            prefs.putString2(this, "KEY_SET_LOCK_TYPE_2_0", name)
            prefs.putString2(this, "KEY_SET_LOCK_VALUE_2_0", menuKey)
            prefs.putBoolean2(this, "KEY_LOCK_2_0", true)
        } else {
            prefs.putString2(this, "KEY_SET_LOCK_TYPE", name)
            prefs.putString2(this, "KEY_SET_LOCK_VALUE", menuKey)
        }
        if (isSetup && !isReplacing) {
            // the first code of the app (not one replaced after Forgot): the security question that can replace it comes next
            launchForResult(SecurityResetActivity.createIntent(this, 1, true)) { finishWith(false) }
        } else {
            finishWith(false)
        }
    }

    /** The fake code matched. */
    override fun release() = finishWith(true)

    /** Forgot: a right answer to the security question lets the user set a new code. */
    override fun dismiss() {
        launchForResult(SecurityResetActivity.createIntent(this, 2)) { result ->
            if (result.resultCode == RESULT_OK) {
                lockType = if (lockType == LockType.PATTERN) LockType.SET_PATTERN else LockType.SET_PIN
                firstEntry = null
                isReplacing = true
                showStep()
            }
        }
    }

    /** Unlock with a fingerprint. */
    override fun refresh() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
        val executor = ContextCompat.getMainExecutor(this)
        BiometricPrompt.Builder(this)
            .setTitle(getString(R.string.lock_title_enter))
            .setNegativeButton(getString(android.R.string.cancel), executor) { _, _ -> }
            .build()
            .authenticate(CancellationSignal(), executor, object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult?) {
                    finishWith(false)
                }
            })
    }

    private fun finishWith(fakeCode: Boolean) {
        setResult(RESULT_OK, Intent().putExtra("ARG_HAS_LOCK_VERSION_2", fakeCode))
        finish()
    }

    companion object {
        private const val ARG_IS_SETUP = "ARG_IS_SETUP"
        private const val ARG_FINISH_ON_BACK = "ARG_FINISH_ON_BACK"
        private const val ARG_LOCK_TYPE = "ARG_LOCK_TYPE"

        @JvmStatic
        fun createIntent(context: Context, isSetup: Boolean, isFinishOnBack: Boolean, lockType: LockType?): Intent =
            Intent(context, LockActivity::class.java)
                .putExtra(ARG_IS_SETUP, isSetup)
                .putExtra(ARG_FINISH_ON_BACK, isFinishOnBack)
                .putExtra(ARG_LOCK_TYPE, lockType)
    }
}
