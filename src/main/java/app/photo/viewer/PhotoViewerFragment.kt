/*
 * Shows one AlbumItem, passed in the arguments, as a thumbnail that is replaced by a zoomable,
 * tile-decoded full image. onCreate reads the item back, and onViewCreated loads the thumbnail
 * into the ImageView. It then calls showThumbnail, which reaches bindImageView with the
 * subsampling view and the image view. bindImageView configures the decoders, applies the EXIF
 * orientation, routes single taps to the host's PanelControls and starts the full load. When that
 * load finishes, the thumbnail is hidden and onImageReady runs. dismissWithAnimation shrinks the
 * full image and then swaps the thumbnail back in before running the caller's callback.
 */
package app.photo.viewer

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.album.AlbumItem
import app.callbacks.PanelControls
import app.gallery.ExifUtil
import app.gallery.ImageLoader
import app.gallery.StorageUtils
import app.imagedecoder.RegionBitmapDecoder
import app.imagedecoder.StreamBitmapDecoder
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.davemorrissey.labs.subscaleview.decoder.ImageDecoder
import com.davemorrissey.labs.subscaleview.decoder.ImageRegionDecoder
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class PhotoViewerFragment : BaseViewerFragment() {

    companion object Companion {

        /**
         * Stores the item under the same key that onCreate reads; a null item leaves albumItem
         * null, so nothing is bound or loaded.
         */
        fun newInstance(file: AlbumItem?): PhotoViewerFragment {
            val fragment = PhotoViewerFragment()
            val args = Bundle()
            args.putParcelable("ALBUM_ITEM", file)
            fragment.arguments = args
            return fragment
        }
    }

    private var albumItem: AlbumItem? = null
    private var subsamplingView: SubsamplingScaleImageView? = null
    private var imageView: ImageView? = null
    private var listener: PanelControls? = null
    /**
     * Open so that subclasses can swap the tile decoder; bindImageView reads it before each load.
     */
    open val regionDecoderClass: Class<out ImageRegionDecoder?>
        get() {
            return RegionBitmapDecoder::class.java
        }
    private val bitmapDecoderClass: Class<out ImageDecoder?>
        get() {
            return StreamBitmapDecoder::class.java
        }

    /**
     * Set once the full image has loaded, so repeated bindImageView calls return early;
     * onDestroyView clears it so a recreated view loads again.
     */
    private var imageLoaded = false

    /**
     * Hook run from the load-complete callback, right after the thumbnail is hidden.
     */
    open fun onImageReady() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that doesn't implement PanelControls gets no tap callbacks.
        if (context is PanelControls) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        albumItem = arguments?.let {
            // From Tiramisu on, the typed getParcelable is used; earlier versions use the untyped
            // call with a safe cast, so a value of the wrong type becomes null.
            if (StorageUtils.isTiramisuOrLater()) {
                it.getParcelable("ALBUM_ITEM", AlbumItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("ALBUM_ITEM") as? AlbumItem
            }
        }
        return
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subsamplingView =
            view.findViewById(R.id.subsampling)
        imageView = view.findViewById(R.id.image)

        albumItem?.run { bindImage(this) }

        // Calls applyViewState(false), which makes the subsampling view visible again and starts
        // the full load over the thumbnail bound just above.
        showThumbnail()
        return
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.pg_photo_view, container, false)
    }

    /**
     * Releases the decoder and drops the view references; clearing imageLoaded lets the next view
     * load the image again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        subsamplingView?.recycle()
        subsamplingView = null
        imageView = null
        imageLoaded = false
    }

    override fun onDestroy() {
        super.onDestroy()
        subsamplingView?.recycle()
        return
    }

    override fun onDetach() {
        super.onDetach()
        subsamplingView?.recycle()
        listener = null
        return
    }

    private fun bindImage(albumItem: AlbumItem) {
        ImageLoader.loadThumbnail(imageView, albumItem)
        imageView?.visibility = View.VISIBLE
        subsamplingView?.visibility = View.INVISIBLE
    }

    @SuppressLint("ClickableViewAccessibility")
    open fun bindImageView(tapInterceptor: View, transitionView: View) {

        // Such items are shown in the plain image view without tiled decoding
        if (albumItem?.getType() == AlbumItem.GIF) {
            transitionView.visibility = View.VISIBLE
            ImageLoader.loadThumbnail(transitionView as ImageView, albumItem)
            return
        }

        // applyViewState(false) can call this more than once, so a finished load isn't configured
        // or started twice.
        if (imageLoaded) return

        val scaleView = tapInterceptor as SubsamplingScaleImageView

        scaleView.setBitmapDecoderClass(bitmapDecoderClass)
        scaleView.setRegionDecoderClass(regionDecoderClass)
        scaleView.setMinimumTileDpi(196)
        scaleView.setMinimumDpi(80)
        scaleView.setDoubleTapZoomScale(1f)

        // The EXIF read runs on the IO dispatcher, and the result is applied on the main thread
        // through subsamplingView. If the view was destroyed in the meantime, it is skipped.
        lifecycleScope.launch {
            val orientation: Int = withContext(Dispatchers.IO) {
                ExifUtil.getOrientation(requireContext(), albumItem)
            }
            subsamplingView?.setOrientation(orientation)
        }

        val gestureListener: GestureDetector.SimpleOnGestureListener =
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    listener?.reset()
                    return super.onSingleTapUp(e)
                }
            }
        val detector = GestureDetector(requireContext(), gestureListener)


        // Returns the detector's result, so whenever that result is false, the scale view's own
        // pan and zoom handling still receives the event.
        tapInterceptor.setOnTouchListener { _, motionEvent ->
            detector.onTouchEvent(motionEvent)
        }

        ImageLoader.loadSubsampledImage(
            scaleView,
            albumItem,
            object : SubsamplingScaleImageView.DefaultOnImageEventListener() {
                // The thumbnail stays visible until the full image is ready, so the swap shows no
                // blank frame.
                override fun onImageLoaded() {
                    super.onImageLoaded()
                    transitionView.visibility = View.INVISIBLE
                    imageLoaded = true
                    onImageReady()
                }
            }
        )
    }

    /**
     * Scales the full image to 0 over 300 ms, then restores the thumbnail state and runs callBack
     * on completion. If subsamplingView or animateScale is null, the !! throws, and the catch does
     * both at once.
     */
    private fun animateScaleOut(callBack: () -> Unit) {
        try {
            subsamplingView!!
                .animateScale(0f)!!
                .withDuration(300L)
                .withOnAnimationEventListener(object : SubsamplingScaleImageView.DefaultOnAnimationEventListener() {
                    override fun onComplete() {
                        super.onComplete()
                        applyViewState(true)
                        callBack()
                    }

                }).start()
        } catch (_: Exception) {
            applyViewState(true)
            callBack()
        }
    }

    override fun dismissWithAnimation(callBack: () -> Unit) {
        animateScaleOut(callBack)
    }

    open fun showThumbnail() = applyViewState(false)

    /**
     * When true, resets the thumbnail's offset, shows it and hides the tiles. When false, shows
     * the tiles and binds them only if both views still exist.
     */
    private fun applyViewState(isDismissing: Boolean) {
        if (isDismissing) {
            imageView?.translationX = 0f
            subsamplingView?.visibility = View.INVISIBLE
            imageView?.visibility = View.VISIBLE
        } else {
            subsamplingView?.visibility = View.VISIBLE
            if (imageView != null && subsamplingView != null) bindImageView(
                subsamplingView!!, imageView!!
            )
        }
    }
}
