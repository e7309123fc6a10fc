/*
 * Hosts a pager whose pages come from MainPagerAdapter, which gets this fragment and one
 * AppViewModel, so every page uses the same view model. Swiping is turned off, so the page can
 * only change from code.
 */
package com.talrevex.photoeditor.fragmentscreens

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.adapter.MainPagerAdapter
import app.binding.ViewPagerBinding
import app.viewmodel.HomeViewModelFactory
import app.viewmodel3.AppViewModel

class PEHomeFragment : Fragment() {

    private val TAG = PEHomeFragment::class.java.simpleName
    private lateinit var binding: ViewPagerBinding
    private lateinit var viewPagerAdapter : MainPagerAdapter
    private lateinit var viewModel: AppViewModel

    companion object{

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ViewPagerBinding.inflate(layoutInflater ,container , false)
        val application = requireContext().applicationContext as Application
        // This is obtained through ViewModelProvider, so it is kept in the fragment's
        // ViewModelStore and reused each time the view is created.
        viewModel = ViewModelProvider(this, HomeViewModelFactory(application)).get(AppViewModel::class.java)
        // The fragment is passed as the pager's host, so the page fragments are managed by its
        // child fragment manager.
        viewPagerAdapter = MainPagerAdapter(this, viewModel)
        binding.pager.adapter = viewPagerAdapter
        // With user input off, drags do nothing, and only code setting the current item changes
        // the page.
        binding.pager.isUserInputEnabled = false
        return binding.root
    }

    /**
     * Adds nothing to the default state saving.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }
}
