/*
 * Lets the user turn a picture in 90-degree steps or freely with a scroll wheel, and mirror it by
 * toggling the crop view's rotationX and rotationY. The ViewModel is built from the navigation
 * arguments and supplies the source image through resultBitmap, which is pushed into the crop
 * image view. When the user taps done, the cropped bitmap is taken and the view's mirror state is
 * applied to its pixels. The result is then placed in PendingImageHolder and the app navigates to
 * the main edit screen.
 */
package com.talrevex.photoeditor.fragmentscreens

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.talrevex.photoeditor.editorcustomView.editorrotatedAndCropLib.editorview.CropImageListeners
import com.talrevex.photoeditor.editorcustomView.editorrotatedAndCropLib.editorview.editorwidget.PEHorizontalProgressWheelView
import com.talrevex.photoeditor.editordata.editorparcelData.PECommonParcelData
import app.binding.CropRotateBinding
import model.AvailableDataType
import factory.ProcessingViewModelFactory
import editor.bitmap.PendingImageHolder
import app.navargs.RotationFragmentArgs
import navigation.navigateSafeDirections
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R
import app.viewmodel3.ProcessingViewModel

class PERotationFragment : Fragment() {
    private lateinit var binding: CropRotateBinding
    /**
     * Divisor that turns wheel scroll distance into degrees: a scroll delta of 84 rotates the
     * image by 84 / 42 = 2 degrees.
     */
    private val wheelScale = 42

    /**
     * Holds the navigation arguments despite its name; they are handed to the ViewModel factory as
     * args.
     */
    private val cropViewModel: RotationFragmentArgs by navArgs()
    private lateinit var viewModel: ProcessingViewModel

    private fun setupToolbar() {
        this.setHasOptionsMenu(true)
        val toolbar = binding.toolbar
        toolbar.navigationIcon?.mutate()?.also { icon ->
            icon.setTint(ContextCompat.getColor(requireContext(), R.color.tintIcon))
            toolbar.navigationIcon = icon
        }
        toolbar.setNavigationOnClickListener { v -> v.findNavController().navigateUp() }
        toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.done) {
                // croppedBitmap can be null; every branch below then skips navigation, yet the
                // click is still reported as handled.
                val cropRect = binding.cropView.cropImageView.croppedBitmap
                // Bake the view's mirror state into the cropped bitmap
                if (binding.cropView.rotationX == 180f && binding.cropView.rotationY == 180f) {
                    // Flipping on both axes is the same as turning the pixels 180 degrees. Only an
                    // exact 180 counts as mirrored, because the toggles switch between 180 and
                    // 360.
                    cropRect?.let {
                        navigateToEditor(
                            buildParcelData(
                                null,
                                flipHorizontal(flipVertical(it))
                            )
                        )
                    }
                } else if (binding.cropView.rotationX == 180f) {
                    cropRect?.let { navigateToEditor(buildParcelData(null, flipVertical(it))) }
                } else if (binding.cropView.rotationY == 180f) {
                    cropRect?.let { navigateToEditor(buildParcelData(null, flipHorizontal(it))) }
                } else {
                    cropRect?.let { navigateToEditor(buildParcelData(null, it)) }
                }
                return@setOnMenuItemClickListener true
            }
            // Any other menu item falls through to the fragment's default options handling.
            return@setOnMenuItemClickListener super.onOptionsItemSelected(it)
        }
    }

    private fun flipHorizontal(bitmap: Bitmap): Bitmap {
        val matrix = Matrix().apply { preScale(-1f, 1f) } // Flips horizontally
        // Builds a new bitmap of the same width and height through the mirroring matrix, with
        // filtering turned on.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private fun flipVertical(bitmap: Bitmap): Bitmap {
        val matrix = Matrix().apply { preScale(1f, -1f) } // Flips vertically
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private fun buildParcelData(uri: Uri?, bitmap: Bitmap?): PECommonParcelData {
        // The pixels travel through PendingImageHolder, not the parcel; the parcel only records
        // the data type. Every caller here passes a null uri, so the type is always BITMAP.
        bitmap?.let { PendingImageHolder.store(it, scaled = true) }
        return PECommonParcelData(
            uri,
            if (uri != null) AvailableDataType.URI else AvailableDataType.BITMAP
        )
    }

    private fun navigateToEditor(controller: PECommonParcelData) {
        val action =
            RotationFragmentDirections.actionToMainEditScreen(data = controller)
        findNavController().navigateSafeDirections(action)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned before setupToolbar, because setupToolbar reads
        // binding.toolbar.
        binding = CropRotateBinding.inflate(layoutInflater, container, false)
        setupToolbar()
        // The trailing lambda shows errorMessage and finishes the host activity. It only does so
        // while the fragment still has a context.
        val viewModelFactory = ProcessingViewModelFactory(
            app = requireContext().applicationContext as Application,
            args = cropViewModel
        ) {
            context?.let { ctx ->
                Toast.makeText(ctx, getString(R.string.errorMessage), Toast.LENGTH_LONG)
                    .show()
                requireActivity().finish()
            }
        }

        viewModel = ViewModelProvider(this, viewModelFactory).get(ProcessingViewModel::class.java)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        applyRotationAngle(0f)

        // Each tap turns the image +90 degrees and commits the transform at once; cropModeLayout
        // does the same with -90.
        binding.aspectLayout.setOnClickListener {
            rotateCrop(90)
        }

        binding.cropModeLayout.setOnClickListener {
            rotateCrop(-90)
        }

        binding.rotateLayout.setOnClickListener {
            // rotationY starts at 0, and afterwards it alternates between 180 and 360. Any value
            // other than 180 is treated as not mirrored by the done handler.
            if (binding.cropView.rotationY == 180f) {
                binding.cropView.rotationY = 360f
            } else {
                binding.cropView.rotationY = 180f
            }
        }
        binding.resetLayout.setOnClickListener {
            // Toggles vertical mirroring through rotationX in the same 180/360 way.
            if (binding.cropView.rotationX == 180f) {
                binding.cropView.rotationX = 360f
            } else {
                binding.cropView.rotationX = 180f
            }
        }

        // Observing with viewLifecycleOwner stops image updates once the view is destroyed.
        viewModel.resultBitmap.observe(viewLifecycleOwner) { bitmap ->
            binding.cropView.cropImageView.setImageBitmap(bitmap)
        }


        binding.cropView.overlayView.setFreestyleCropMode(0)
        binding.rotateWheel.apply {
            setMiddleLineColor(ContextCompat.getColor(context, R.color.wheelMiddleLine))
        }

        binding.cropView.cropImageView.setTransformImageListener(object :
            CropImageListeners.TransformImageListener {
            // Every angle change reported by the crop image view is forwarded to
            // applyRotationAngle.
            override fun onRotationChanged(currentAngle: Float) {
                applyRotationAngle(currentAngle)
            }

            override fun onScaleChanged(currentScale: Float) {}
            override fun onTransformStart() {}
        })

        binding.rotateWheel.setScrollingListener(object :
            PEHorizontalProgressWheelView.ScrollingListener {
            override fun onScrollStart() {
                // The wheel drag is bracketed: cancelTransform is called first, rotate is called
                // for each scroll delta, and applyTransform is called when scrolling ends.
                binding.cropView.cropImageView.cancelTransform()
            }

            override fun onScroll(delta: Float, totalDistance: Float) {
                binding.cropView.cropImageView.rotate(delta / wheelScale)
            }

            override fun onScrollEnd() {
                binding.cropView.cropImageView.applyTransform()
            }
        })


        return binding.root
    }

    /**
     * Rotates by the given degrees and then commits immediately, unlike the wheel, which commits
     * only at scroll end.
     */
    private fun rotateCrop(degrees: Int) {
        binding.cropView.cropImageView.apply {
            rotate(degrees.toFloat())
            applyTransform()
        }
    }

    private fun applyRotationAngle(currentAngle: Float) {
    }
}
