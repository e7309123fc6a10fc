/*
 * Photo viewer that decodes tiles with CachingRegionDecoder and shows a centred spinner while the
 * full image loads. Each bindImageView call first adds the spinner to the fragment's root view,
 * unless the image is already ready, and then delegates to the parent. The parent's onImageReady
 * hook marks the image ready and removes the spinner. Both steps cast the root view to ViewGroup.
 */
package app.photo.viewer

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.album.AlbumItem
import app.imagedecoder.CachingRegionDecoder
import com.davemorrissey.labs.subscaleview.decoder.ImageRegionDecoder

class ProgressPhotoViewerFragment : PhotoViewerFragment() {

    companion object Companion {

        fun newInstance(file: AlbumItem?): ProgressPhotoViewerFragment {
            val fragment = ProgressPhotoViewerFragment()
            val args = Bundle()
            args.putParcelable("ALBUM_ITEM", file)
            fragment.arguments = args
            return fragment
        }
    }

    private var progressBar: ProgressBar? = null
    override val regionDecoderClass: Class<out ImageRegionDecoder?>
        get() = CachingRegionDecoder::class.java

    override fun bindImageView(tapInterceptor: View, transitionView: View) {
        showProgress()
        super.bindImageView(tapInterceptor, transitionView)
    }

    /**
     * Never reset, so once the image has loaded, later bind calls in this fragment show no
     * spinner.
     */
    private var imageReady: Boolean = false

    override fun onImageReady() {
        super.onImageReady()
        imageReady = true
        hideProgress()
        return
    }

    private fun showProgress() {
        if (!imageReady) {
            // Keeps a single spinner when bindImageView runs more than once before the load
            // finishes.
            if (progressBar == null) {
                val container = view as ViewGroup
                progressBar = ProgressBar(container.context)
                val layoutParams =
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                layoutParams.gravity = Gravity.CENTER
                container.addView(progressBar, layoutParams)
            }
        }
        return
    }

    private fun hideProgress() {
        // Throws if the root view is missing or isn't a ViewGroup.
        val container = view as ViewGroup
        val pb = progressBar
        if (pb != null) {
            container.removeView(pb)
            progressBar = null
        }
        return
    }
}
