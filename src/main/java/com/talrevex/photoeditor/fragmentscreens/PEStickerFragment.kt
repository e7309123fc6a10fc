/*
 * Shows an image with a sticker overlay and a tabbed pager of sticker categories, then hands the
 * combined result to the main edit screen. In onCreate the fragment sets its shared-element
 * transitions. onCreateView then inflates the binding, wires the toolbar, builds the view model
 * from the navigation arguments, and pushes each bitmap the view model emits into the sticker
 * canvas and the backing image view. When the user presses done, the sticker view renders a
 * bitmap. That bitmap goes into PendingImageHolder, and only a small parcel describing it travels
 * through navigation.
 */
package com.talrevex.photoeditor.fragmentscreens

import android.annotation.SuppressLint
import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.SharedElementCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.adapter.PagerAdapter
import app.binding.EditorBinding2
import app.launch.IdRes
import app.launch.LayoutIds
import app.launch.StringResources
import app.model.ViewPagerData
import app.navargs.StickerFragmentArgs
import navigation.navigateSafeDirections
import viewmodel.StickerViewModelFactory
import app.viewmodel3.PEStickerViewModel
import words.AnimalFragment
import words.CartoonFragment
import words.FacialFragment
import words.FoodFragment
import app.words.WordsFragment
import model.AvailableDataType
import com.talrevex.photoeditor.editordata.editorparcelData.PECommonParcelData
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import editor.bitmap.PendingImageHolder

class PEStickerFragment : Fragment() {
    private val TAG= PEStickerFragment::class.java.simpleName
    private lateinit var binding: EditorBinding2
    private lateinit var stickerViewModel: PEStickerViewModel
    /**
     * Arguments are read on first access of getViewModel(), through ArgumentsProvider, so a
     * fragment created without arguments fails there with IllegalStateException.
     */
    private val viewModelLazy : NavArgsLazy<StickerFragmentArgs> = NavArgsLazy(StickerFragmentArgs::class, ArgumentsProvider(this))
    private fun getViewModel(): StickerFragmentArgs = viewModelLazy.value

    /**
     * Only the uri travels inside the parcel, while a bitmap is put into PendingImageHolder. The
     * type is URI whenever uri is non-null, otherwise BITMAP. For example, the done action passes
     * only a bitmap, so uri is null and the type is BITMAP. If both are null, the type is still
     * BITMAP and nothing is stored.
     */
    private fun createParcelData(uri: Uri? = null, bitmap: Bitmap? = null):PECommonParcelData{
        bitmap?.let { PendingImageHolder.holder.put(it,true) }
        return PECommonParcelData(uri, if(uri!=null) AvailableDataType.URI else AvailableDataType.BITMAP)
    }
    private fun navigateToMain(data: PECommonParcelData){
        navigateSafeDirections(findNavController(),
            NewStickerFragmentDirections.actionToMainEditScreen(data))
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must be assigned before setupToolbar(), which reads binding.toolbar.
        binding = DataBindingUtil.inflate(layoutInflater, LayoutIds.fragmentSticker, container, false)
        setupToolbar()
        val application = requireContext().applicationContext as Application
        // The error callback acts only while a context is available: it shows a long toast and
        // finishes the whole activity. When the fragment is detached, the error is ignored.
        val viewModelFactory = StickerViewModelFactory(application, getViewModel(), onError = {
            context?.let {
                Toast.makeText(it, getString(StringResources.errorMessage), Toast.LENGTH_LONG).show()
                requireActivity().finish()
            }
        })
        stickerViewModel = ViewModelProvider(this,viewModelFactory)[PEStickerViewModel::class.java]
        // A lifecycle owner lets LiveData expressions in the layout, bound through state, update
        // the views.
        binding.lifecycleOwner = this
        binding.state = stickerViewModel

        // The observer is tied to the view lifecycle, so it stops with the view. mainImage is
        // linked to logoView before the bitmap is set on both views.
        stickerViewModel.bitmap.observe(viewLifecycleOwner) {

            binding.stickerView.mainImage = binding.logoView
            binding.stickerView.setMainBitmap(it)
            binding.logoView.setImageBitmap(it)
        }

        setExitSharedElementCallback(object : SharedElementCallback() {
            override fun onSharedElementStart(
                sharedElementNames: MutableList<String>?,
                sharedElements: MutableList<View>?,
                sharedElementSnapshots: MutableList<View>?
            ) {

            }
        })

        // List order fixes the tab order: animal, facial, cartoon, food, words at positions 0 to
        // 4. Every page is created with this same binding.
        val pages = listOf(ViewPagerData(AnimalFragment.factory.createFragment(binding), getString(
            StringResources.animal)), ViewPagerData(FacialFragment.factory.createFragment(binding), getString(
            StringResources.facial)), ViewPagerData(CartoonFragment.factory.createFragment(binding), getString(
            StringResources.cartoon)), ViewPagerData(FoodFragment.factory.createFragment(binding), getString(
            StringResources.food)), ViewPagerData(WordsFragment.factory.createFragment(binding), getString(
            StringResources.words
        )))
        // Child pages are owned by childFragmentManager and follow this fragment's lifecycle.
        binding.pager.adapter = PagerAdapter(childFragmentManager, lifecycle, pages)


        // The mediator asks bindTabTitle for each position. attach() comes after the adapter is
        // set.
        TabLayoutMediator(
            binding.tabLayout,
            binding.pager
        ) { tab: TabLayout.Tab, position: Int ->
            bindTabTitle(pages, tab, position)
        }.attach()

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A single move transition serves both entering and returning shared elements.
        val transition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
        sharedElementEnterTransition = transition
        sharedElementReturnTransition = transition
    }

    private fun bindTabTitle(
        viewPagerData: List<ViewPagerData>,
        tab: TabLayout.Tab,
        position: Int
    ) {
        // The position indexes the same pages list the adapter received, so a position beyond its
        // size would throw.
        tab.text = viewPagerData[position].name
    }

    /**
     * Done renders the sticker view to a bitmap and navigates; any other item returns whatever
     * super.onOptionsItemSelected returns.
     */
    private fun onToolbarMenuItemClick(item: MenuItem):Boolean {
        return when (item.itemId) {
            IdRes.done -> {
                val bitmap = binding.stickerView.createBitmap()
                navigateToMain(createParcelData(bitmap = bitmap))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupToolbar() {
        setHasOptionsMenu(true)
        val toolbar = binding.toolbar
        // The navigation icon pops the back stack through the controller found from the clicked
        // view.
        toolbar.setNavigationOnClickListener {
            navigateUp(it)
        }
        toolbar.setOnMenuItemClickListener{ item: MenuItem ->
            onToolbarMenuItemClick(item)
        }
    }

    private fun navigateUp(view:View){
        Navigation.findNavController(view).navigateUp()
    }



    /**
     * Supplies the argument bundle to NavArgsLazy on demand, so arguments are read when first
     * needed rather than at construction.
     */
    class ArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
        override fun invoke(): Bundle = fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }

}
