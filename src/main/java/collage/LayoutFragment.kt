/*
 * Shows the layout tab of the collage. create stores the shared view model in the companion, and
 * onCreateView reads it from there to build a horizontal list of layout previews. A tap selects
 * that layout in the view model and outlines it in the adapter.
 */
package collage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.LayoutInfoClickHandler
import app.adapters.PuzzleAdapter
import app.binding.MainScreenBinding
import app.binding.RecyclerBinding
import app.launch.LayoutIds
import app.viewmodel3.CollageSelectorViewModel

/** The collage's layout tab: a preview of each layout for the pictures' number; the chosen one is outlined. */
class LayoutFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: RecyclerBinding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_collage_layout_view_pager, container, false)
        // If no view model has been passed through create, the view is returned without a list.
        val viewModel = sharedViewModel ?: return binding.root
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // lateinit lets the click handler refer to the adapter created in this same statement.
        lateinit var adapter: PuzzleAdapter
        adapter = PuzzleAdapter(viewModel.pictureCount, requireContext(), LayoutInfoClickHandler { _, position ->
            viewModel.selectLayout(viewModel.layouts[position])
            adapter.setSelectedPosition(position)
        })
        binding.recyclerView.adapter = adapter
        adapter.submitList(viewModel.layouts)
        return binding.root
    }

    companion object Factory {
        private var sharedViewModel: CollageSelectorViewModel? = null

        fun create(viewModel: CollageSelectorViewModel, binding: MainScreenBinding): Fragment {
            // Later onCreateView calls of every instance read this value.
            sharedViewModel = viewModel
            return LayoutFragment()
        }
    }
}
