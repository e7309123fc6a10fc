/*
 * Shows word images from a fragment-scoped view model in a recycler and turns a tapped image into
 * a sticker on the editor's sticker view. The editor binding reaches each instance through a
 * companion field set by createFragment, so that call must come first.
 */
package app.words

import android.app.Application
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.adapters.EmojiClickHandler
import app.adapters.WordsAdapter
import app.binding.EditorBinding
import app.binding.WordsBinding
import app.factory.AppViewModelFactory
import app.photos.WordPhotosViewModel
import app.stickers.StickerDrawable

class WordsFragment : Fragment() {
    companion object Factory {
        /**
         * Shared by every instance; a later createFragment call replaces it for instances that
         * have not yet read lazyBinding.
         */
        private var sharedBinding: EditorBinding? = null

        fun createFragment(bind: EditorBinding): Fragment {
            sharedBinding = bind
            return WordsFragment()
        }
    }

    private val tag: String = WordsFragment::class.java.simpleName

    /**
     * Resolved on first access, inside the sticker callback, then kept for this fragment.
     */
    private val lazyBinding: EditorBinding? by lazy { sharedBinding }

    private lateinit var binding: WordsBinding
    private lateinit var wordsViewModel: WordPhotosViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WordsBinding.inflate(layoutInflater, container, false)

        val application =
            requireActivity().applicationContext as Application
        val appFactory = AppViewModelFactory(application)

        wordsViewModel = ViewModelProvider(
            this,
            appFactory
        )[WordPhotosViewModel::class.java]

        val stickerCallback: (Drawable) -> Unit = { drawable ->
            // Stickers are only added once the editor is no longer loading
            val loaded = sharedBinding?.state?.loading?.value == false

            if (loaded) {
                // Reached only when loading is exactly false; a null binding, state or value skips
                // the sticker.
                val sticker = StickerDrawable(drawable)
                lazyBinding?.stickerView?.addSticker(sticker)
            }
        }

        val clickHandler = EmojiClickHandler(stickerCallback)
        val adapter = WordsAdapter(clickHandler)
        binding.recycler.adapter = adapter

        // Tied to the view lifecycle, so updates stop once the view is destroyed; null lists are
        // ignored.
        wordsViewModel.wordPhotos.observe(viewLifecycleOwner) { fileItemList ->
            if (fileItemList != null) adapter.submitList(fileItemList)
        }

        return binding.root
    }
}
