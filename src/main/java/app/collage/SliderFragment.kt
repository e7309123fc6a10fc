/*
 * Builds the collage resize tab, whose three sliders drive the shared puzzle view. The first
 * slider sets the space between pieces, the second the chosen piece's rotation and the third its
 * scale. create stores the screen's MainScreenBinding in the companion, so every instance and
 * every handler uses the binding from the latest create call. Each slider's listener calls the
 * matching companion handler, which forwards the value to that binding's puzzle and does nothing
 * if either is null.
 */
package app.collage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.MainScreenBinding
import app.binding.SliderLayoutBinding
import app.launch.LayoutIds
import app.viewmodel3.CollageSelectorViewModel
import com.google.android.material.slider.Slider

/**
 * The collage's resize tab: the space between the pictures, and the chosen picture's angle and
 * zoom, each slider through its listener (OffsetSliderListener, RotationSliderListener,
 * ScaleSliderListener) to the handlers below.
 */
class SliderFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: SliderLayoutBinding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_collage_resize_view_pager, container, false)
        // Ranges are 0 to 40 for space, -180 to 180 for rotation and 1 to 3 for scale, starting at
        // 0, 0 and 1. The start values are set before the listeners below are added, so they are
        // not sent to the puzzle.
        binding.slider.apply { valueFrom = 0f; valueTo = 40f; value = 0f }
        binding.sliderStart.apply { valueFrom = -180f; valueTo = 180f; value = 0f }
        binding.sliderEnd.apply { valueFrom = 1f; valueTo = 3f; value = 1f }
        binding.slider.addOnChangeListener(OffsetSliderListener(this))
        binding.sliderStart.addOnChangeListener(RotationSliderListener(this))
        binding.sliderEnd.addOnChangeListener(ScaleSliderListener(this))
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        val host = activity
        // The stored binding is kept when only the fragment is destroyed. It is cleared when the
        // activity is finishing, destroyed or being recreated, and after that slider moves do
        // nothing until create runs again.
        if (host != null && (host.isChangingConfigurations || host.isFinishing || host.isDestroyed)) {
            sharedBinding = null
        }
    }

    companion object Factory {
        private var sharedBinding: MainScreenBinding? = null

        fun create(viewModel: CollageSelectorViewModel, binding: MainScreenBinding): Fragment {
            sharedBinding = binding
            return SliderFragment()
        }

        @JvmStatic
        fun onOffsetChanged(owner: SliderFragment, slider: Slider, value: Float, fromUser: Boolean) {
            // Example: moving the first slider to 12 calls setPiecePadding(12f). Rotation and
            // scale pass their value through the same way.
            sharedBinding?.puzzle?.setPiecePadding(value)
        }

        @JvmStatic
        fun onRotationChanged(owner: SliderFragment, slider: Slider, value: Float, fromUser: Boolean) {
            sharedBinding?.puzzle?.setSelectedRotation(value)
        }

        @JvmStatic
        fun onScaleChanged(owner: SliderFragment, slider: Slider, value: Float, fromUser: Boolean) {
            sharedBinding?.puzzle?.setSelectedScale(value)
        }
    }
}
