/*
 * Shows an image-adjustment screen where the user picks one of five adjustments (brightness,
 * contrast, saturation, sharpen, vignette), scrubs a ruler to preview a value, and saves the
 * result back to the main editor screen. onCreateView builds AdjustViewModel through a factory
 * that gets the nav args and an exit callback. It then links the preview LiveData to the image
 * view, ruler scroll events to applyPreview, and each adjustment layout to a click handler. Saving
 * hands the bitmap to PendingImageHolder and navigates with parcel data that marks a bitmap as the
 * source.
 */
package com.talrevex.photoeditor.fragmentscreens

import android.annotation.SuppressLint
import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.talrevex.photoeditor.editorcustomView.PERulerView
import com.talrevex.photoeditor.editordata.editorparcelData.PECommonParcelData
import app.binding.FragmentAdjustBinding
import model.AvailableDataType
import factory.AdjustViewModelFactory
import imaging.AdjustmentType
import editor.bitmap.PendingImageHolder
import app.navargs.AdjustFragmentArgs
import navigation.navigateSafeDirections
import app.launch.ColorRes
import app.launch.IdRes
import app.launch.StringResources
import ruler.RulerUtils
import viewmodel.AdjustViewModel

class PEAdjustFragment : Fragment() {

  private lateinit var binding: FragmentAdjustBinding
  /**
   * Used only as the log tag for the scroll debug message.
   */
  private val tag = PEAdjustFragment::class.java.simpleName
  private lateinit var adjustViewModel: AdjustViewModel
  /**
   * Passed to AdjustViewModelFactory, so the view model is built from this screen's navigation
   * arguments.
   */
  private val navArgs: AdjustFragmentArgs by navArgs()



  private fun setupToolbar() {
    binding.toolbar.setNavigationOnClickListener {
      Navigation.findNavController(it).navigateUp()
    }

    binding.toolbar.setOnMenuItemClickListener {
      when (it.itemId) {
        IdRes.menuSave -> {
          // The callback receives the saved bitmap and passes a null Uri, so the parcel built for
          // the main screen is typed BITMAP.
          adjustViewModel.save { bitmap ->
            navigateToMain(createParcelData(null, bitmap))
          }
          true
        }
        else -> super.onOptionsItemSelected(it)
      }
    }
  }

  /**
   * The bitmap does not travel inside the parcel; it goes to PendingImageHolder, and the parcel
   * records only the Uri and its type. For example, (null, bitmap) stores the bitmap and returns
   * data with a null Uri and type BITMAP, while (uri, null) stores nothing and returns type URI.
   */
  private fun createParcelData(uri: Uri?, bitmap: Bitmap?): PECommonParcelData {
    bitmap?.let {
      PendingImageHolder.store(it, true)
    }
    return PECommonParcelData(uri, if (uri != null) AvailableDataType.URI else AvailableDataType.BITMAP)
  }

  private fun navigateToMain(data: PECommonParcelData) {
    val action = AdjustEditFragmentDirections.toMainEditScreenAction(data)
    findNavController().navigateSafeDirections(action)
  }

  /**
   * Each adjustment click handler follows this order: reset every icon and label to the default
   * color, then highlight the chosen one. Reversing the order would let the reset erase the
   * highlight. All callers pass this as fragment.
   */
  private fun onBrightnessClick(fragment: PEAdjustFragment, it: View) {
    fragment.updateIconColors()
    fragment.binding.brightnessIcon.setColorFilter(ContextCompat.getColor(requireContext(), ColorRes.colorSelected))
    fragment.binding.brightnessText.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.colorSelected))
    fragment.selectAdjustment(AdjustmentType.BRIGHTNESS)
  }

  private fun onContrastClick(fragment: PEAdjustFragment, it: View) {
    fragment.updateIconColors()
    fragment.binding.contrastIcon.setColorFilter(ContextCompat.getColor(requireContext(), ColorRes.colorSelected))
    fragment.binding.contrastText.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.colorSelected))
    fragment.selectAdjustment(AdjustmentType.CONTRAST)
  }

  private fun onSaturationClick(fragment: PEAdjustFragment, it: View) {
    fragment.updateIconColors()
    fragment.binding.saturationIcon.setColorFilter(ContextCompat.getColor(requireContext(), ColorRes.colorSelected))
    fragment.binding.saturationText.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.colorSelected))
    fragment.selectAdjustment(AdjustmentType.SATURATION)
  }

  private fun onSharpenClick(fragment: PEAdjustFragment, it: View) {
    fragment.updateIconColors()
    fragment.binding.sharpenIcon.setColorFilter(ContextCompat.getColor(requireContext(), ColorRes.colorSelected))
    fragment.binding.sharpenText.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.colorSelected))
    fragment.selectAdjustment(AdjustmentType.SHARPEN)
  }

  private fun onVignetteClick(fragment: PEAdjustFragment, it: View) {
    fragment.updateIconColors()
    fragment.binding.vignetteIcon.setColorFilter(ContextCompat.getColor(requireContext(), ColorRes.colorSelected))
    fragment.binding.vignetteText.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.colorSelected))
    fragment.selectAdjustment(AdjustmentType.VIGNETTE)
  }

  /**
   * The lambda given to select calls RulerUtils.bind with the ruler view and the view model.
   */
  private fun selectAdjustment(type: AdjustmentType) {
    adjustViewModel.select(type) {
      RulerUtils.bind(binding.rulerView, adjustViewModel)
    }
  }

  /**
   * Resolves the default color once and applies it to all five icons and all five labels.
   */
  private fun updateIconColors() {
    val w = ContextCompat.getColor(requireContext(), ColorRes.colorDefault)
    binding.brightnessIcon.setColorFilter(w)
    binding.contrastIcon.setColorFilter(w)
    binding.saturationIcon.setColorFilter(w)
    binding.sharpenIcon.setColorFilter(w)
    binding.vignetteIcon.setColorFilter(w)

    binding.brightnessText.setTextColor(w)
    binding.contrastText.setTextColor(w)
    binding.saturationText.setTextColor(w)
    binding.sharpenText.setTextColor(w)
    binding.vignetteText.setTextColor(w)
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    setHasOptionsMenu(true)

    binding = FragmentAdjustBinding.inflate(layoutInflater, container, false)

    // Create ViewModel
    val application = requireContext().applicationContext as Application

    // The trailing lambda is the factory's exit callback. It runs only while the fragment still
    // has a context: it shows the exit message and finishes the host activity. When the fragment
    // is detached, it does nothing.
    val factory = AdjustViewModelFactory(
      application,
      navArgs,
      requireActivity()
    ) {
      context?.let {
        Toast.makeText(it, getString(StringResources.exitMessage), Toast.LENGTH_LONG)
          .show()
        requireActivity().finish()
      }
    }

    // The view model is scoped to this fragment, so ViewModelProvider returns the same instance
    // for this fragment's store.
    adjustViewModel =
      ViewModelProvider(this, factory).get(AdjustViewModel::class.java)

    // Binding expressions that read LiveData from viewModel need a lifecycle owner to refresh.
    binding.lifecycleOwner = this
    binding.viewModel = adjustViewModel
    // Each new preview bitmap replaces the image shown in the view.
    adjustViewModel.previewBitmap.observe(viewLifecycleOwner) {
      binding.renderScriptImgId.setImageBitmap(it)
    }
    setupToolbar()
    binding.rulerView.setScrollingListener(object : PERulerView.RulerScrollListener {
      override fun onScroll(startValue: Float, endValue: Float, value: Float) {
        Log.d(tag, "onScroll: ${adjustViewModel.isBusy.value}")
        // The preview runs only when isBusy is exactly false. A true or still-null value drops
        // this scroll step, and the value label is not updated either.
        if (adjustViewModel.isBusy.value == false) {
          adjustViewModel.applyPreview(value, binding.renderScriptImgId)
          binding.rulerValueText.text = adjustViewModel.formatValue(value)
        }
      }
      // The value label is visible only between scroll start and scroll end.
      override fun onScrollEnd() {
        binding.rulerValueText.visibility = View.INVISIBLE
      }
      override fun onScrollStart() {
        binding.rulerValueText.visibility = View.VISIBLE
      }
    })

    // Adjustment buttons; brightness starts selected
    updateIconColors()
    // Shows brightness as selected at startup without calling selectAdjustment, so no ruler
    // binding happens here.
    binding.brightnessIcon.setColorFilter(ContextCompat.getColor(requireContext(), ColorRes.colorSelected))
    binding.brightnessText.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.colorSelected))

    // Each layout click passes this fragment and the clicked view to its matching handler.
    binding.brightnessLayout.setOnClickListener {
      onBrightnessClick(this, it)
    }

    binding.contrastLayout.setOnClickListener {
      onContrastClick(this, it)
    }

    binding.saturationLayout.setOnClickListener {
      onSaturationClick(this, it)
    }

    binding.sharpenLayout.setOnClickListener {
      onSharpenClick(this, it)
    }

    binding.vignetteLayout.setOnClickListener {
      onVignetteClick(this, it)
    }

    // Return root
    return binding.root
  }

}
