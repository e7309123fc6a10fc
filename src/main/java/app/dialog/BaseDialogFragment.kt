package app.dialog

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R

/**
 * A bottom sheet whose layout may hold up to three buttons (btnPositive, btnNegative,
 * btnNeutral): each shows the label and runs the action that the subclass gives for it, and one
 * without an action is hidden.
 */
abstract class BaseDialogFragment : BottomSheetDialogFragment() {

    open fun getPositiveButton(): Pair<Int, View.OnClickListener>? = null

    open fun getNegativeButton(): Pair<Int, View.OnClickListener>? = null

    open fun getNeutralButton(): Pair<Int, View.OnClickListener>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind(view.findViewById(R.id.btnPositive), getPositiveButton())
        bind(view.findViewById(R.id.btnNegative), getNegativeButton())
        bind(view.findViewById(R.id.btnNeutral), getNeutralButton())
    }

    private fun bind(button: Button?, action: Pair<Int, View.OnClickListener>?) {
        button ?: return
        button.visibility = if (action == null) View.GONE else View.VISIBLE
        action?.let {
            button.setText(it.first)
            button.setOnClickListener(it.second)
        }
    }

    open fun show(manager: FragmentManager) = show(manager, javaClass.simpleName)
}
