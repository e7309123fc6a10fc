package collage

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

/** The collage's resize tab: the space between the pictures, and the chosen picture's angle and zoom. */
class ResizeFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: SliderLayoutBinding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_collage_resize_view_pager, container, false)
        val puzzle = sharedBinding?.puzzle ?: return binding.root
        binding.slider.apply { valueFrom = 0f; valueTo = 40f; value = 0f }
        binding.sliderStart.apply { valueFrom = -180f; valueTo = 180f; value = 0f }
        binding.sliderEnd.apply { valueFrom = 1f; valueTo = 3f; value = 1f }
        binding.slider.addOnChangeListener { _, value, _ -> puzzle.setPiecePadding(value) }
        binding.sliderStart.addOnChangeListener { _, value, _ -> puzzle.setSelectedRotation(value) }
        binding.sliderEnd.addOnChangeListener { _, value, _ -> puzzle.setSelectedScale(value) }
        return binding.root
    }

    companion object Factory {
        private var sharedBinding: MainScreenBinding? = null

        fun create(viewModel: CollageSelectorViewModel, binding: MainScreenBinding): Fragment {
            sharedBinding = binding
            return ResizeFragment()
        }
    }
}
