/*
 * Shows a screen that either records a security question and answer or checks a typed answer
 * against the stored one. The integer "ARG_ACTION" extra chooses the mode: 1 sets, 2 verifies, and
 * 1 is the default. onCreate wires the shared views, loads a banner once config arrives while the
 * network is available, and then hands off to setupSetMode or setupQuestionMode. Each mode
 * installs its own text watchers and confirm handler, stores or reads through QaPrefsViewModel,
 * and ends with RESULT_OK and finish. When the "isFirstSet" extra is true, back presses (including
 * the on-screen back icon) show a toast instead of closing the screen.
 */
package com.talrevex.gallery.mainui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.ads.AdBannerActivity
import app.ads2.AppConfigLiveData
import app.ads2.AppPreferences
import app.ads2.LiveDataKt
import dialog.SetQuestionDialog
import app.folder.QaPrefsViewModel
import app.gallery.StorageUtils
import app.ui.activityutils.AttributeResolver
import com.talrevex.gallery.ads.AdManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R

class SecurityResetActivity : AdBannerActivity() {

    companion object {
        /**
         * Builds the launch intent. A null isFirstSet is read back as false in onCreate, because
         * getBooleanExtra falls back to its default when the stored value is null.
         */
        fun createIntent(context: Context, action: Int, isFirstSet: Boolean? = false): Intent {
            return Intent(context, SecurityResetActivity::class.java).apply {
                putExtra("ARG_ACTION", action)
                putExtra("isFirstSet", isFirstSet)
            }
        }
    }

    private val viewModel: QaPrefsViewModel by viewModels()
    /**
     * Read lazily from the intent on first use. A missing extra yields 1, which means set mode.
     */
    private val action by lazy {
        intent.getIntExtra("ARG_ACTION", 1)
    }

    private lateinit var inputMethodManager: InputMethodManager
    private lateinit var questionBox: MaterialButton
    private lateinit var answerInput: EditText
    private lateinit var confirmButton: View

    /**
     * Assigned in onCreate and read by the back callback on every back press.
     */
    private var isFirstSet = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pg_security_reset)

        if (StorageUtils.isNetworkAvailable(this)) {
            // The banner is only attempted when the network check passes and the preferences
            // object exists. The observer lambda returns true once a non-null config has been
            // handled, and false while the config is still null.
            AppPreferences.INSTANCE.preferencesOrNull?.let { prefs ->
                LiveDataKt.observeUntil(AppConfigLiveData(prefs), this) { config ->
                    if (config != null) {
                        config.banners?.let { banners ->
                            val adContainer = findViewById<LinearLayout>(R.id.llAdContainer)
                            loadBannerAd(adContainer, banners, 10)
                        }
                        true
                    } else false
                }
            }
        }

        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val imvBack = findViewById<View>(R.id.imvBack)
        val txtViewTitle = findViewById<MaterialTextView>(R.id.txvTitle)

        imvBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        txtViewTitle.setText(R.string.security_question)

        // The extra is read before the back callback is registered, so the callback always sees
        // the final value.
        isFirstSet = intent.getBooleanExtra("isFirstSet", false)
        if (isFirstSet) {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            supportActionBar?.setDisplayShowHomeEnabled(false)
        }

        questionBox = findViewById(R.id.txvQuestionBox)
        answerInput = findViewById(R.id.auto_complete_answer_textview)
        confirmButton = findViewById(R.id.btnConfirm)

        // Only one mode's listeners are attached, so the confirm button's behaviour depends
        // entirely on this branch.
        if (action == 1) setupSetMode()
        else if (action == 2) setupQuestionMode()

        // Scroll to bottom when keyboard opens
        answerInput.setOnClickListener {
            // The 300 ms delay lets the keyboard begin showing before the scroll. A tap that also
            // gives focus can schedule two scrolls, which is harmless because both go to the same
            // position.
            Handler(Looper.getMainLooper()).postDelayed({
                scrollToBottom()
            }, 300)
        }

        // Also handle when focus is gained
        answerInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                Handler(Looper.getMainLooper()).postDelayed({
                    scrollToBottom()
                }, 300)
            }
        }

        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The keyboard is hidden first, so that in first-set mode only the toast
                    // remains after the back press.
                    if (inputMethodManager.isAcceptingText) {
                        hideKeyboard(this@SecurityResetActivity, answerInput)
                    }
                    if (!isFirstSet) {
                        finish()
                    } else {
                        Toast.makeText(
                            this@SecurityResetActivity,
                            getString(R.string.security_toast),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        AdManager.onScreenResumed(8)
    }

    private fun setupSetMode() {
        questionBox.setOnClickListener {
            if (inputMethodManager.isAcceptingText) {
                hideKeyboard(this@SecurityResetActivity, answerInput)
            }
            SetQuestionDialog().show(supportFragmentManager, SetQuestionDialog::class.simpleName)
        }
        // The listener is tied to this activity's lifecycle. Setting the returned question text
        // also fires the watcher below.
        supportFragmentManager.setFragmentResultListener(SetQuestionDialog.QUESTION, this) { _, result ->
            questionBox.text = result.getString(SetQuestionDialog.QUESTION)
        }

        questionBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Every change, including the programmatic one from the dialog result, posts its own
            // task 400 ms later. That task opens the keyboard on the answer field and re-evaluates
            // the confirm button.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Once a question is picked, move to the answer field
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        showKeyboard(answerInput)
                        updateConfirmEnabled()
                    },
                    400
                )
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        answerInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateConfirmEnabled()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Nothing here checks for blank input. The click relies on updateConfirmEnabled having
        // disabled the button while either field is blank.
        confirmButton.setOnClickListener {
            hideKeyboard(this@SecurityResetActivity, answerInput)
            val question = questionBox.text.toString().trim()
            val answer = answerInput.text.toString().trim()

            // Both values are trimmed before saving, so verify mode compares against an answer
            // with no surrounding spaces.
            viewModel.saveQuestionAnswer(question, answer)
            AttributeResolver.showToast(this, R.string.reset_question_set)
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun setupQuestionMode() {
        val txtViewHint = findViewById<View>(R.id.txtViewHint)
        txtViewHint.visibility = View.INVISIBLE
        // The question box is disabled and gets no click listener in this mode, so the question
        // cannot be changed while verifying.
        questionBox.isEnabled = false

        showKeyboard(answerInput)

        // The pair is read once at setup. Every confirm click compares against this snapshot.
        val (question, correctAnswer) = viewModel.questionAnswer

        questionBox.text = question
        questionBox.setTextColor(
            ContextCompat.getColor(this@SecurityResetActivity, R.color.inverseNormalColor)
        )

        answerInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                confirmButton.isEnabled = !answerInput.text.isNullOrBlank()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        confirmButton.setOnClickListener {
            val userAnswer = answerInput.text.toString().trim()
            // The typed answer is trimmed and compared ignoring case. For example, a stored "Blue"
            // matches a typed " blue ". A wrong answer only shows a toast and keeps the screen
            // open for another try.
            if (userAnswer.isNotEmpty() && correctAnswer.equals(userAnswer, ignoreCase = true)) {
                setResult(RESULT_OK)
                finish()
            } else {
                AttributeResolver.showToast(this, R.string.wrong_answer)
            }
        }
    }

    /**
     * Enabled only when both fields contain non-whitespace text. For example, a chosen question
     * with an answer of "  " leaves the button disabled.
     */
    private fun updateConfirmEnabled() {
        confirmButton.isEnabled =
            !questionBox.text.isNullOrBlank() && !answerInput.text.isNullOrBlank()
    }

    private fun showKeyboard(editText: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // This call toggles the soft input rather than only showing it. Focus is then moved to the
        // given field.
        imm.toggleSoftInputFromWindow(editText.applicationWindowToken, InputMethodManager.SHOW_FORCED, 0)
        editText.requestFocus()
    }

    private fun hideKeyboard(context: Context, editText: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The field's window token identifies the window, so the keyboard closes whichever view in
        // that window holds focus.
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    private fun scrollToBottom() {
        val scrollView = findViewById<ScrollView>(R.id.container_security)
        // The ScrollView's own bottom coordinate is passed as the target. ScrollView clamps it to
        // its maximum scroll, which places the view at the end of its content.
        scrollView.scrollTo(0, scrollView.bottom)
    }

}
