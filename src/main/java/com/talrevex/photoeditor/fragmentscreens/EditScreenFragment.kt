/*
 * Hosts the main editing screen. It shows the edit view model's current bitmap, opens the filter,
 * crop, adjust and rotate screens, and saves the result from the toolbar menu. onCreateView must
 * run first, because it inflates the binding and creates both view models that the other methods
 * use. Each navigation puts the displayed bitmap in PendingImageHolder and passes a
 * PECommonParcelData marked BITMAP. On save, the adjuster's edits are applied and the edit view
 * model stores the photo. The resulting Uri then goes to the save view model before the activity
 * finishes.
 */
package com.talrevex.photoeditor.fragmentscreens

import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.launch.IdRes
import app.launch.LayoutIds
import app.launch.StringResources
import app.navargs.ActionListener
import app.navargs.EditScreenFragmentArgs
import navigation.navigateSafeDirections
import navigation.navigateSafeWithExtras
import factory.EditViewModelFactory
import factory.SaveViewModelFactory
import app.viewmodel3.EditViewModel
import viewmodel.SaveViewModel

import com.talrevex.photoeditor.editordata.editorparcelData.PECommonParcelData
import com.talrevex.photoeditor.recentdatabase.PERecentPhotoDatabase

import editor.bitmap.PendingImageHolder

import model.AvailableDataType
import editing.EditorAdjuster

import app.binding.EditorBaseBinding

class EditScreenFragment : Fragment() {

    private lateinit var binding: EditorBaseBinding
    /**
     * These are the navigation arguments for this screen, passed into the edit view model factory.
     */
    private val sharedModel: EditScreenFragmentArgs by navArgs()

    private lateinit var  viewModel : EditViewModel
    private lateinit var viewModelSave: SaveViewModel
    /**
     * It is created lazily because requireContext only works once the fragment is attached. It is
     * first used when the save item is chosen.
     */
    private val adjuster by lazy{
         EditorAdjuster(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        binding = DataBindingUtil.inflate(layoutInflater,LayoutIds.editScreen,container,false)
        // Menu clicks reach handleMenuItem through the toolbar's own item listener below.
        setHasOptionsMenu(true)
        binding.toolbar.apply {
            setNavigationOnClickListener {
                onNavigationClick(it)
            }
            setOnMenuItemClickListener { item ->
               handleMenuItem(item)
            }
        }

        val currApp = requireContext().applicationContext as Application
        // The callback passed to the factory shows the finish message and closes the activity. The
        // context check skips this if the fragment is no longer attached.
        val firstViewModelFactory = EditViewModelFactory(currApp,
            sharedModel,
            requireActivity()
            , {
               context?.let{
                   Toast.makeText(it,
                       getString(StringResources.finishMessage),Toast.LENGTH_LONG).show()
                   requireActivity().finish()
               }
            })
        // The view model is scoped to this fragment, so it survives configuration changes but is
        // not shared with other fragments.
        viewModel = ViewModelProvider(this, firstViewModelFactory).get(EditViewModel::class.java)

        val recentPhotoStatement = PERecentPhotoDatabase.getInstance(requireContext())
        val saveViewModelFactory = SaveViewModelFactory(recentPhotoStatement,currApp,requireActivity())
        viewModelSave = ViewModelProvider(this,saveViewModelFactory).get(SaveViewModel::class.java)

        // Each new bitmap replaces the image shown. getCurrentBitmap later reads it back from this
        // view for navigation.
        viewModel.bitmap.observe(viewLifecycleOwner) {
            binding.imageView.setImageBitmap(it)
        }

        // A true loading state ends the screen with the same finish message as the factory
        // callback, while false does nothing.
        viewModel.loadingState.observe(viewLifecycleOwner){
            if (it) {
                context?.let{ctx ->
                    Toast.makeText(ctx,getString(StringResources.finishMessage),Toast.LENGTH_LONG).show()
                    requireActivity().finish()
                }
            }
        }

        // Setting the lifecycle owner lets the layout's bindings to viewModel's LiveData update
        // while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.listener = object : ActionListener{
            override fun onFilterClick() {
                navigateToFilter()
            }

            override fun onCropClick() {
                navigateToCrop()
            }

            override fun onAdjustClick() {
                navigateToAdjust()
            }

            override fun onRotateClick() {
                navigateToRotate()
            }

        }
        return binding.root
    }

    private fun onNavigationClick(it: View){
        // The toolbar's navigation button closes the whole activity instead of popping back a
        // screen.
        requireActivity().finish()
    }

    private fun handleMenuItem(item: MenuItem):Boolean{
      return  when(item.itemId) {
            IdRes.save -> {
                // Edits are applied before saving. Both callbacks reset the adjuster: success
                // passes the saved Uri on, and failure closes the activity.
                adjuster.applyEdits()
                viewModel.savePhotoInStorage(
                    {
                        adjuster.reset()
                        onUriPicked(it)
                    },{
                        adjuster.reset()
                        requireActivity().finish()
                    })
                true
            }

            else -> super.onOptionsItemSelected(item)
        }

    }

    /**
     * Every caller here passes null, so the shown bitmap is stored and the data has availableData
     * BITMAP. A non-null uri would skip the holder and give URI instead.
     */
    private fun buildParcelData(uri: Uri?): PECommonParcelData {
        // Without a uri the current bitmap is handed over through the holder
        if(uri == null) PendingImageHolder.instance.store(getCurrentBitmap(),true)
        return PECommonParcelData(uri = uri, availableData = if(uri != null) AvailableDataType.URI else AvailableDataType.BITMAP)
    }

    /**
     * Pairs the image view with the shared transition name so the destination screen can animate
     * it in.
     */
    private fun transitionOptions() = FragmentNavigatorExtras(
            binding.imageView to resources.getString(StringResources.transitionUniqueName)
        )

    private fun navigateToAdjust(){
        // Adjust is the only destination opened without the shared-element transition.
        val bundle = buildParcelData(null)

        val action = EditScreenFragmentDirections.toAdjustEditAction(bundle)
        findNavController().navigateSafeDirections(action)
    }

    private fun navigateToCrop(){
        val data = buildParcelData(null)

        val action = EditScreenFragmentDirections.toCropAction(data)
        findNavController().navigateSafeWithExtras(action,
            transitionOptions()
        )
    }

    private fun navigateToFilter() {
        val data = buildParcelData(null)

        val action = EditScreenFragmentDirections.toFiltersAction(data)
        findNavController().navigateSafeWithExtras(action,
            transitionOptions()
        )
    }

    private fun navigateToRotate() {
        val data = buildParcelData(null)
        val action = EditScreenFragmentDirections.toRotationAction(data)
        findNavController().navigateSafeWithExtras(action,
            transitionOptions()
        )
    }

    private fun onUriPicked(uri: Uri){
        // The activity finishes right after the Uri is handed to the save view model.
        viewModelSave.save(uri)
        requireActivity().finish()
    }

    private fun getCurrentBitmap(): Bitmap?{
        // This returns null when the image view has no drawable or the drawable is not a
        // BitmapDrawable; that null is then what buildParcelData stores.
        return (binding.imageView.drawable as? BitmapDrawable)?.bitmap
    }

}
