package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R

/**
 * Lists the security questions; the one the user taps goes to the host as the fragment result
 * [QUESTION], which a host recreated while the list is shown still receives.
 */
class SetQuestionDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val questions = resources.getStringArray(R.array.security_questions)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.security_question)
            .setItems(questions) { _, which -> parentFragmentManager.setFragmentResult(QUESTION, bundleOf(QUESTION to questions[which])) }
            .create()
    }

    companion object {
        const val QUESTION = "QUESTION"
    }
}
