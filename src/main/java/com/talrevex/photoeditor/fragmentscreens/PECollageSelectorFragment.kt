/*
 * Builds a collage screen from the image URIs passed in the navigation arguments. A view model
 * created from those URIs is shared with four child editing pages in a tab-driven pager. The
 * puzzle view is redrawn whenever a layout is chosen and every bitmap has loaded, and it takes
 * background colours from the view model. The floating button passes the current collage on as a
 * stashed bitmap to the edit screen. The toolbar save item writes the collage through the view
 * model and then opens the save screen with the resulting URI.
 */
package com.talrevex.photoeditor.fragmentscreens

import app.adapter.FixedPagerAdapter
import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.collage.CollageFragment
import collage.LayoutFragment
import app.collage.SliderFragment
import app.collage.TransformFragment
import com.talrevex.photoeditor.editordata.editorparcelData.PECommonParcelData
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.binding.MainScreenBinding
import model.AvailableDataType
import app.viewmodel.CollageViewModelFactory
import helper.CollageHelper
import editor.bitmap.PendingImageHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.model.ViewPagerData
import navargs.CollageSelectorFragmentArgs
import navigation.navigateSafeDirections
import puzzle.PuzzleLayoutFactory
import app.launch.IdRes
import app.launch.LayoutIds
import app.viewmodel3.CollageSelectorViewModel

class PECollageSelectorFragment:Fragment() {

    private val logTag = PECollageSelectorFragment::class.java.simpleName
    private lateinit var binding: MainScreenBinding
    private lateinit var viewModel: CollageSelectorViewModel
    private lateinit var collageViewPagerAdapter: FixedPagerAdapter
    private val args: CollageSelectorFragmentArgs by navArgs()
    private var coroutineScope: CoroutineScope? = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Lazy because requireContext only works once the fragment is attached; it is first built when
     * saving.
     */
    private val helper by lazy { CollageHelper(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, LayoutIds.mainScreen, container, false)

        // Runs before the view model is assigned, which is fine because the listeners only read it
        // when clicked.
        setupToolbar()

        // Scoped to this fragment, so the same view model and its URI list are reused while the
        // fragment lives.
        viewModel =
            ViewModelProvider(this, CollageViewModelFactory(requireContext().applicationContext as Application,args.data.listOfUri,requireActivity()))[CollageSelectorViewModel::class.java]
        // Swiping is off, so pages change only through the tabs.
        binding.pager.isUserInputEnabled = false
        binding.lifecycleOwner= this
        binding.viewModel = viewModel

        observeCollage()
        setupPager()
        observeBackground()

        binding.fab.setOnClickListener {
            navigateToNext()
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        coroutineScope = null
    }

    private fun setupPager() {
        // The order here fixes the tab positions: 0 is Layout, 1 Edit, 2 BG and 3 Resize.
        val list = listOf(
            ViewPagerData(
                LayoutFragment.Factory.create(
                    viewModel,
                    binding
                ), "Layout"
            ),
            ViewPagerData(
                TransformFragment.FACTORY.create(
                    viewModel,
                    binding
                ), "Edit"
            ),
            ViewPagerData(
                CollageFragment.FACTORY.create(
                    viewModel,
                    binding
                ), "BG"
            ),
            ViewPagerData(
                SliderFragment.Factory.create(
                    viewModel,
                    binding
                ), "Resize"
            )
        )

        collageViewPagerAdapter = FixedPagerAdapter(
            childFragmentManager,
            lifecycle, list
        )
        binding.pager.adapter = collageViewPagerAdapter
        // The mediator makes one tab per pager page and names it through setTabText.
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            setTabText(list, tab, position)
        }.attach()
    }

    private fun setTabText(list: List<ViewPagerData>, tab: TabLayout.Tab, position: Int) {
        // The position comes from the pager, whose pages are built from this same list.
        tab.text = list[position].name
    }

    /**
     * Each read renders a fresh bitmap, so saving and navigating capture the puzzle as it is at
     * that moment.
     */
    private val puzzleBitmap: Bitmap
        get() = PuzzleLayoutFactory.toBitmap(binding.puzzle)

    /**
     * Without a uri the current collage bitmap is stashed and handed on as bitmap data.
     */
    private fun buildParcelData(uri: Uri? = null): PECommonParcelData {

        if (uri == null) {
            PendingImageHolder.store(puzzleBitmap, true)
        }

        // With no URI, as navigateToNext calls it, the type is BITMAP and the bitmap stored above
        // is what the next screen gets.
        val data = PECommonParcelData(
            uri,
            if (uri != null) AvailableDataType.URI else AvailableDataType.BITMAP
        )
        return data
    }

    private fun observeBackground() {
        binding.puzzle.setTouchEnable(true)

        // Every colour emission repaints the puzzle background; observing the view lifecycle stops
        // updates once the view is destroyed.
        viewModel.colorData.observe(viewLifecycleOwner, Observer {
            binding.puzzle.setBackgroundColor(it.color)
        })
    }


    private fun navigateToNext() {
        val directions = CollageSelectorFragmentDirections.actionToMainEditScreen(buildParcelData())
        findNavController().navigateSafeDirections(directions)
    }

    private fun saveAndNavigate() {
        // The helper is reset before saving and cleared in the callback before leaving the screen.
        helper.reset()
        viewModel.save(puzzleBitmap) {uri->
            helper.clear()
            val directions = CollageSelectorFragmentDirections.actionToSaveImage(uri)
            findNavController().navigateSafeDirections(directions)
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            // This closes the whole activity rather than popping the navigation back stack.
            requireActivity().finish()
        }

        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == IdRes.save) {
                saveAndNavigate()
                true
            } else {
                // Other items fall back to Fragment.onOptionsItemSelected, which returns false by
                // default.
                super.onOptionsItemSelected(it)
            }
        }
    }

    private fun observeCollage() {
        viewModel.bitmaps.observe(viewLifecycleOwner) {

            // With three URIs, an emission of two bitmaps is skipped and one of three is laid out;
            // nothing is drawn until a layout is selected.
            if (viewModel.selectedLayout != null && it.size == args.data.listOfUri.size) {
                val layout =
                    PuzzleLayoutFactory.createLayout(viewModel.selectedLayout!!.layout, it.size)

                PuzzleLayoutFactory.applyLayout(layout, it, binding.puzzle)
            }

        }
    }


}
