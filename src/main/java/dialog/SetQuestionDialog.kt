package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R

/** Lists the security questions; the one the user taps goes to the callback. */
class SetQuestionDialog : DialogFragment() {

    private var onQuestion: ((String) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val questions = resources.getStringArray(R.array.security_questions)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.security_question)
            .setItems(questions) { _, which -> onQuestion?.invoke(questions[which]) }
            .create()
    }

    companion object {
        fun newInstance(onQuestion: (String) -> Unit) = SetQuestionDialog().apply { this.onQuestion = onQuestion }
    }
}
