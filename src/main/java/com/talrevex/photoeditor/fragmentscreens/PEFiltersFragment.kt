/*
 * Shows one image from the view model, lists filter thumbnails under it, and re-renders the image
 * with whichever filter is tapped. onCreateView builds the view model from the navigation args,
 * then connects the image observer, the thumbnail observer and the adapter's click handler. Each
 * tap filters the view model's current bitmap rather than the image on screen, so filters replace
 * one another instead of stacking. The apply menu item takes the bitmap the image view is showing,
 * puts it in PendingImageHolder and navigates to the main editor with a parcel that names only the
 * data type.
 */
package com.talrevex.photoeditor.fragmentscreens

import android.R
import android.annotation.SuppressLint
import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.transition.TransitionInflater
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
import app.adapters.NavItemAdapter
import app.adapters.NavItemClickHandler
import app.model.FiltersNavItemData
import app.binding.GalleryBinding
import app.launch.ColorRes
import app.launch.IdRes
import app.launch.StringResources
import app.navargs.FiltersFragmentArgs
import navigation.navigateSafeDirections
import factories.FiltersViewModelFactory
import app.viewmodel3.FiltersViewModel
import app.filter.ImageFilter
import app.filters.ImageProcessor
import com.talrevex.photoeditor.editordata.editorparcelData.PECommonParcelData
import editor.bitmap.PendingImageHolder
import model.AvailableDataType

class PEFiltersFragment : Fragment() {

    private val TAG = PEFiltersFragment::class.java.simpleName
    private lateinit var binding: GalleryBinding
    private lateinit var filtersViewModel: FiltersViewModel
    /**
     * The navArgs delegate reads the arguments bundle lazily, only when value is first accessed.
     */
    private val lazyViewModel = navArgs<FiltersFragmentArgs>()
    /**
     * First read inside onCreateView, when the fragment's arguments are already attached.
     */
    private val getLazyViewModel get() = lazyViewModel.value


    /**
     * Goes back one destination and passes nothing on, so any filter preview is dropped.
     */
    private fun onNavigationClick(view: View) {
        Navigation.findNavController(view).navigateUp()
    }

    companion object{

        /**
         * Companion helpers get the fragment as a parameter because a companion object has no
         * instance of its own.
         */
        private fun showFilteredBitmap(view: PEFiltersFragment, filteredBitmap : Bitmap?){
            view.binding.emptyImage.setImageBitmap(filteredBitmap)
        }

        fun applyFilterTo(view: PEFiltersFragment, filter : ImageFilter){
            view.applyFilter(filter)
        }

        /**
         * A null list is skipped, so the adapter keeps showing the list it already had.
         */
        private fun submitFilterList(adapterNavItem: NavItemAdapter, filterList : List<FiltersNavItemData>?){
            if (filterList != null){
                adapterNavItem.submitList(filterList)
            }
        }
    }

    /**
     * Runs on the main thread inside the click handler, so a slow filter blocks the UI.
     */
    private fun applyFilter(filter : ImageFilter){
        // Applies the filter to the current bitmap and shows the result

        val filteredProcessor = ImageProcessor(requireContext())
        // A new processor is made for each tap, so no filter setting carries over from the
        // previous one.
        filteredProcessor.setFilter(filter)
        // If the view model has no bitmap yet, the elvis return exits and nothing is drawn. The
        // result only goes to the image view, and the view model's bitmap stays unfiltered.
        val img = filteredProcessor.process(filtersViewModel.getFilteredBitmap().value ?: return)
        binding.emptyImage.setImageBitmap(img)

    }

    @SuppressLint("ResourceAsColor")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Needed so the fragment takes part in the options menu that super.onOptionsItemSelected
        // falls back to below.
        setHasOptionsMenu(true)
        binding = GalleryBinding.inflate(layoutInflater, container, false)
        // mutate() gives this icon its own drawable state, so the tint does not spread to other
        // users of the same resource. The tinted copy is then set back on the toolbar.
        binding.toolbar.navigationIcon?.mutate()?.let {
            it.setTint(ContextCompat.getColor(requireContext() , ColorRes.resColor))
            binding.toolbar.navigationIcon = it
        }
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        // Only the apply item is handled here, and every other item falls through to the default
        // options handling.
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == IdRes.resIdApply) {
                navigateToMainEditor()
                return@setOnMenuItemClickListener true
            }
            super.onOptionsItemSelected(menuItem)
        }
        val application = requireContext().applicationContext as Application
        // The lambda is the error path. context?.let skips it once the fragment is detached;
        // otherwise it shows a toast and finishes the whole activity.
        val viewModelFactory = FiltersViewModelFactory(application, getLazyViewModel) {
            context?.let {
                Toast.makeText(it, getString(
                    StringResources.errorMessage), Toast.LENGTH_LONG).show()
                requireActivity().finish() // Close the app
            }
        }

        filtersViewModel  = ViewModelProvider(this, viewModelFactory).get(FiltersViewModel::class.java)
        binding.lifecycleOwner = this
        binding.state = filtersViewModel

        // Whenever the view model publishes a bitmap, it replaces whatever filtered preview is on
        // screen.
        filtersViewModel.getFilteredBitmap().observe(viewLifecycleOwner) {filteredBitmap ->
            showFilteredBitmap(this ,filteredBitmap)
        }
        val adapterNavItem = NavItemAdapter(null)
        // The filter is applied first and the row is marked selected second, both on the same tap.
        adapterNavItem.setClickListener (NavItemClickHandler { filter,position ->
            applyFilterTo(this, filter)
            adapterNavItem.setSelectedPosition(position)
        })
        binding.recyclerView.adapter = adapterNavItem

        filtersViewModel.getThumbnails().observe(viewLifecycleOwner){ stripList ->
            submitFilterList(adapterNavItem,stripList)
        }
        return binding.root
    }

    private fun navigateToMainEditor() {
        // This needs the image view to hold a BitmapDrawable, or nothing happens. What is sent on
        // is the filtered image as displayed.
        val drawable = binding.emptyImage.drawable as? BitmapDrawable ?: return
        val bitmap = drawable.bitmap
        val params = createParcelData(
            fromExternal = null,
            bitmap = bitmap
        )
        val action = FiltersFragmentDirections.actionToMainEditScreen(params)
        findNavController().navigateSafeDirections(action)
    }

    /**
     * The bitmap does not travel in the parcel. It is stored in PendingImageHolder, and the parcel
     * carries the Uri and a type tag.
     */
    private fun createParcelData(fromExternal : Uri? , bitmap: Bitmap?) : PECommonParcelData{
        val type = AvailableDataType.BITMAP
        if(bitmap != null){
            // When the bitmap is null nothing is stored, but the type is still BITMAP, because
            // only a non-null Uri switches it.
            PendingImageHolder.store(bitmap, true)
        }
        val data = PECommonParcelData(fromExternal ,
            if (fromExternal != null) AvailableDataType.URI else type)
        return data
    }

    /**
     * Shared-element transitions are set in onCreate so they are in place before the view is
     * created and any navigation starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val transition = TransitionInflater.from(requireContext())
            .inflateTransition(R.transition.move)
        sharedElementEnterTransition = transition
        sharedElementReturnTransition = transition
    }
}
