/*
 * Shows the image at the navigation argument's uri and lets the user share it through a system
 * chooser. A SaveImageViewModel is built from the recent-photo database, the application and the
 * activity, and is given the same uri. In the toolbar, navigation goes back one step, while the
 * close item finishes the whole activity.
 */
package com.talrevex.photoeditor.fragmentscreens

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ShareCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.talrevex.photoeditor.recentdatabase.PERecentPhotoDatabase
import app.binding.SettingsPanelBaseBinding
import factory.SaveImageViewModelFactory
import navargs.SaveImageFragmentArgs
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R
import viewmodel.SaveImageViewModel

class PESaveImageFragment : Fragment() {
    private val tag = PESaveImageFragment::class.java.simpleName
    private lateinit var binding: SettingsPanelBaseBinding
    private val navArgs by navArgs<SaveImageFragmentArgs>()
    private lateinit var viewModel: SaveImageViewModel

    /**
     * Ends the entire host activity rather than popping back within the navigation graph.
     */
    private fun closeScreen() = requireActivity().finish()

    private fun setupToolbar() {
        binding.toolbar.also { toolbar ->
            toolbar.setNavigationOnClickListener { view ->
                view.findNavController().navigateUp()
            }
            toolbar.setOnMenuItemClickListener { menuItem ->
                if (menuItem.itemId == R.id.close) {
                    closeScreen()
                    true
                } else super.onOptionsItemSelected(menuItem)
            }
        }
    }

    private fun shareImage(uri: Uri) {
        // A share intent for the uri with a generic image MIME type.
        val shareIntent = ShareCompat.IntentBuilder(requireContext())
            .setStream(uri)
            .setType("image/*")
            .intent
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val shareTitle = getString(R.string.share)
        val shareError = getString(R.string.share_error)
        try {
            // If no installed app can handle the intent, a short error toast is shown instead. An
            // exception raised while starting the chooser leads to the same toast.
            if (shareIntent.resolveActivity(requireContext().packageManager) != null) startActivity(
                Intent.createChooser(shareIntent, shareTitle)
            ) else Toast.makeText(requireContext(), shareError, Toast.LENGTH_SHORT)
                .show()
        } catch (e: Exception) {
            Toast.makeText(requireContext(), shareError, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates the fragment_save_image layout by its explicit id into the data-binding class.
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_save_image, container, false
        )
        binding.imageView.setImageURI(navArgs.uri)
        val database = PERecentPhotoDatabase.getInstance(requireContext())
        val application = requireContext().applicationContext as Application
        val viewModelFactory =
            SaveImageViewModelFactory(database, application, requireActivity())
        viewModel = ViewModelProvider(
            this, viewModelFactory
        ).get(SaveImageViewModel::class.java)
        // The ViewModel receives the same uri that is displayed and shared.
        viewModel.loadUri(navArgs.uri)
        binding.button.setOnClickListener {
            shareImage(navArgs.uri)
        }
        // Runs after inflation because it reads binding.toolbar.
        setupToolbar()
        return binding.root
    }


}
