/*
 * Shows device images in a three-column grid and asks the view model for the next page as the user
 * scrolls near the end. The scroll listener and the loading-state observer share the isLoading
 * flag: the listener sets it after a request, and the observer clears it, which allows the next
 * request. onCreateView has to create the adapter and layout manager before the view model,
 * because the factory takes the adapter, and before setupRecyclerView and setupScrollListener,
 * which use both.
 */
package com.talrevex.photoeditor.fragmentscreens

import android.app.Application
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ImageAdapter
import adapters.ItemSelectHandler
import bindings.ImgSelectorBinding
import app.launch.LayoutIds
import res.MenuRes
import app.model.ImgSelectorData
import app.viewmodel.ImgViewModelFactory
import app.viewmodel3.ImagesViewModel

class PEImgSelectorFragment : Fragment() {

    private lateinit var binding: ImgSelectorBinding
    private lateinit var viewModel: ImagesViewModel
    private lateinit var mLayoutManager : GridLayoutManager
    /**
     * All three counters reject negative values by throwing, so a negative position read during
     * scrolling raises an exception.
     */
    var lastVisiblePosition: Int = 0
        set(value) {
            if (value < 0){
                throw java.lang.Exception("You can't set negative")
            }
            field = value
        }
    var totalItemCount: Int = 0
        set(value) {
            if (value < 0){
                throw java.lang.Exception("You can't set negative")
            }
            field = value
        }
    /**
     * Blocks further page requests while true.
     */
    var isLoading: Boolean = false
    private lateinit var adapter: ImageAdapter
    /**
     * The default of 5 is replaced in onCreateView with a value based on the number of grid
     * columns.
     */
    var visibleThreshold: Int = 5
        set(value) {
            if (value < 0){
                throw java.lang.Exception("You can't set negative")
            }
            field = value
        }


    private fun setupRecyclerView() {
        // Selection events are accepted and ignored.
        adapter.setItemSelectHandler(ItemSelectHandler{ imgItemData, _ -> })
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
        viewModel.getImages().observe(viewLifecycleOwner) {
            onPageListChanged(this ,it)
        }
        // Every change of loading state redraws the whole grid and clears isLoading, so the scroll
        // listener may ask for another page.
        viewModel.getLoadingState().observe(viewLifecycleOwner) {
            // Redraw the whole grid whenever the loading state changes
            adapter.notifyDataSetChanged()
            isLoading = false
        }
    }

    companion object{
        private val TAG = PEImgSelectorFragment::class.java.simpleName

        /**
         * A null list is skipped. Otherwise the current page number is logged and the list goes to
         * the adapter.
         */
        private fun onPageListChanged(view : PEImgSelectorFragment, list : ArrayList<ImgSelectorData>?){
            if (list != null){
                Log.d(TAG, "page no : ${view.viewModel.getPage()}")
                view.adapter.submitList(list)
            }
        }
        private fun requestMorePages(view :PEImgSelectorFragment){
             view.loadNextPage()
        }
    }

    private fun setupScrollListener() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalItemCount = mLayoutManager.itemCount
                lastVisiblePosition = mLayoutManager.findLastVisibleItemPosition()
                // Example with a threshold of 15: with 60 items, a last visible position of 45
                // gives 60 <= 60 and loads the next page, while 44 gives 60 <= 59 and waits.
                if (!isLoading && totalItemCount <= (lastVisiblePosition + visibleThreshold)) {
                    // Load next page when scrolling to the end of the list
                    requestMorePages(this@PEImgSelectorFragment)
                    // The flag is set after the request and stays set until the loading-state
                    // observer fires, so further scrolling does not send duplicate requests.
                    isLoading = true
                }
            }
        })
    }

    private fun loadNextPage() {
        viewModel.loadNextPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater ,LayoutIds.imgSelector ,container , false)
        adapter = ImageAdapter()
        mLayoutManager = GridLayoutManager(requireContext(), 3)
        // Five rows of three columns gives 15, so loading starts about five rows before the end.
        visibleThreshold = 5 * mLayoutManager.spanCount
        val application = requireContext().applicationContext as Application
        // The factory receives the adapter and the activity along with the application.
        viewModel = ViewModelProvider(this , ImgViewModelFactory(
            application,
            adapter,
            requireActivity()
        )
        ).get(ImagesViewModel::class.java)
        binding.lifecycleOwner = this
        setupRecyclerView()
        setupScrollListener()
        return binding.root
    }



    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MenuRes.imgSelector ,menu)
    }
}
