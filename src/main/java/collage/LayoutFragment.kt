package collage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.MainScreenBinding
import app.binding.RecyclerBinding
import app.launch.LayoutIds
import app.viewmodel3.CollageSelectorViewModel
import com.google.android.material.button.MaterialButton

/** The collage's layout tab: one button a layout for the pictures' number. */
class LayoutFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: RecyclerBinding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_collage_layout_view_pager, container, false)
        val viewModel = sharedViewModel ?: return binding.root
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(MaterialButton(parent.context)) {}
            override fun getItemCount() = viewModel.layouts.size
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as MaterialButton).apply {
                    text = (position + 1).toString()
                    setOnClickListener { viewModel.selectLayout(viewModel.layouts[position]) }
                }
            }
        }
        return binding.root
    }

    companion object Factory {
        private var sharedViewModel: CollageSelectorViewModel? = null

        fun create(viewModel: CollageSelectorViewModel, binding: MainScreenBinding): Fragment {
            sharedViewModel = viewModel
            return LayoutFragment()
        }
    }
}
