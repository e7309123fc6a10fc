/*
 * Crop screen: it builds a CropViewModel from the navigation argument's image and shows each
 * bitmap the model publishes in a crop view. Its buttons change the crop view's frame mode,
 * rotation and mirroring. Done takes the view's cropped bitmap and stores it in
 * PendingImageHolder. It then navigates to the main edit screen with parcel data that holds no
 * image, only the BITMAP type. Reset puts the frame back to free mode and reloads the model's
 * current bitmap.
 */
package com.talrevex.photoeditor.fragmentscreens

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.EditorCropBinding
import app.launch.IdRes
import app.launch.StringResources
import app.navargs.CropFragmentArgs
import app.viewmodel3.CropViewModel
import com.isseiaoki.simplecropview.CropImageView
import com.talrevex.photoeditor.editordata.editorparcelData.PECommonParcelData
import editor.bitmap.PendingImageHolder
import model.AvailableDataType
import navigation.navigateSafeDirections

/**
 * The crop screen that the edit screen's Crop card opens: the crop card steps through the frame's
 * aspect ratios, the others turn and mirror the image, Done hands the framed part back.
 */
class PECropFragment : Fragment() {
    /**
     * Set in onCreateView; the click listeners and done() read it, so they must run only after the
     * view exists.
     */
    private lateinit var binding: EditorCropBinding
    private val args: CropFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EditorCropBinding.inflate(inflater, container, false)
        val app = requireContext().applicationContext as Application
        // A custom factory is needed because CropViewModel takes the application, the image data
        // and an error callback. The provider calls create only when it has no CropViewModel for
        // this fragment yet.
        val viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = CropViewModel(app, args.imgData) {
                // The error callback does nothing when the fragment is no longer attached and
                // context is null. Otherwise it shows the error and closes the whole activity.
                context?.let {
                    Toast.makeText(it, getString(StringResources.errorMessage), Toast.LENGTH_LONG).show()
                    requireActivity().finish()
                }
            } as T
        })[CropViewModel::class.java]
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        // The observer is bound to the view's lifecycle, so it stops when the view is destroyed.
        viewModel.resultBitmap.observe(viewLifecycleOwner) { binding.cropImageView.setImageBitmap(it) }

        val crop = binding.cropImageView
        binding.cropModeLayout.setOnClickListener {
            val modes = CropImageView.CropMode.values()
            // Steps through the enum in declaration order and wraps around: with n modes, the mode
            // at ordinal n-1 moves to ordinal 0.
            crop.cropMode = modes[(crop.cropMode.ordinal + 1) % modes.size]
        }
        binding.rotateLeftButton.setOnClickListener { crop.rotateImage(-90) }
        binding.rotateRightButton.setOnClickListener { crop.rotateImage(90) }
        binding.flipHorizontalButton.setOnClickListener { crop.flip(true) }
        binding.flipVerticalButton.setOnClickListener { crop.flip(false) }
        binding.resetLayout.setOnClickListener {
            crop.cropMode = CropImageView.CropMode.FREE
            // If the model has not published a bitmap yet, only the mode changes.
            viewModel.resultBitmap.value?.let { crop.setImageBitmap(it) }
        }
        binding.saveLayout.setOnClickListener { done() }
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == IdRes.done) done()
            // The listener returns true only for the done item, so other menu items are left
            // unhandled here.
            it.itemId == IdRes.done
        }
        return binding.root
    }

    private fun done() {
        // If the crop view returns no bitmap, nothing is stored and the screen stays open.
        val cropped = binding.cropImageView.croppedBitmap ?: return
        // The bitmap is stored before navigating, because the arguments passed on carry no image
        // of their own.
        PendingImageHolder.store(cropped, true)
        findNavController().navigateSafeDirections(
            CropFragmentDirections.actionToMainEditScreen(PECommonParcelData(null, AvailableDataType.BITMAP))
        )
    }
}
