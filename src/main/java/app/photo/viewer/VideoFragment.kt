/*
 * Shows a single album video in a viewer. It reads the item from its arguments, loads a thumbnail
 * into the image view, gives the item's path to the custom player and wires up the play/pause and
 * stop buttons. It talks to the host activity through a PanelControls reference that it takes in
 * onAttach and clears in onDetach. It locks the panel when the views are set up and again on
 * resume, and unlocks it only when the player reports state 4. Playback-state callbacks decide
 * which controls are visible, and slideShowActive also gates the stop button. Tapping the
 * thumbnail resolves a URI through the view model and launches a separate player activity.
 */
package app.photo.viewer

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import app.album.AlbumItem
import app.callbacks.PanelControls
import app.callbacks.ResultCallback
import app.gallery.ImageLoader
import app.gallery.StorageUtils
import com.talrevex.gallery.mainui.VideoPlayerActivity
import com.talrevex.gallery.mainui.mainwidget.PGCustomVideoPlayer
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R

class VideoFragment : BaseViewerFragment(){

    private var albumItem: AlbumItem? = null
    private var imageView: ImageView? = null
    private var videoPlayer: PGCustomVideoPlayer? = null
    private var playPauseButton: View? = null
    private var stopButton: View? = null
    /**
     * Set by showSlideShowControls and cleared by the stop button; it only affects whether the
     * stop button may appear.
     */
    private var slideShowActive = false
    /**
     * Holds the host activity only when it implements PanelControls; otherwise it stays null and
     * every call through it is skipped.
     */
    private var playbackListener: PanelControls? = null

    companion object Factory {
        /**
         * The item is stored under "ALBUM_ITEM", the same key onCreate reads back, so it survives
         * the fragment being recreated from its arguments.
         */
        fun newInstance(albumItem: AlbumItem) : VideoFragment = VideoFragment().apply {
            arguments = Bundle().apply {
                putParcelable(
                    "ALBUM_ITEM",
                    albumItem
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PanelControls) {
            playbackListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tiramisu or later uses the typed overload; older versions use the untyped call with a
        // safe cast, which gives null instead of throwing if the stored value is not an AlbumItem.
        albumItem = if (StorageUtils.isTiramisuOrLater()) {
            arguments?.getParcelable(
                "ALBUM_ITEM",
                AlbumItem::class.java
            )
        } else {
            arguments?.getParcelable<Parcelable>("ALBUM_ITEM") as? AlbumItem
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.pg_video_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageView = view.findViewById(R.id.image)
        videoPlayer = view.findViewById(R.id.simpleExoPlayerView)
        playPauseButton = view.findViewById(R.id.btnPlayPause)
        stopButton = view.findViewById(R.id.btnStopSlideShow)
        stopButton?.setOnClickListener {
            slideShowActive = false
            stopButton?.visibility = View.GONE
            playbackListener?.reset()
        }
        // The panel is locked as soon as the views exist; only the state-4 callback below releases
        // it.
        playbackListener?.setLocked(true)
        videoPlayer?.setIPlayerListener(object : PGCustomVideoPlayer.IPlayerListener {
            override fun onPlayerStateChanged(state: Int) {
                super.onPlayerStateChanged(state)

                if (state == 4) {
                    playbackListener?.setLocked(false)
                }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)

                // Play/pause shows only at playbackState 0, and stop needs slideShowActive as
                // well. For example, at state 0 with no slide show, play/pause and the panel are
                // visible but stop stays hidden.
                playPauseButton?.visibility =
                    if (playbackState == 0) View.VISIBLE else View.GONE
                stopButton?.visibility = if (slideShowActive && playbackState == 0) View.VISIBLE else View.GONE
                playbackListener?.setVisible(playbackState == 0)
            }

            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, playbackState: Int) {
                super.onPlayWhenReadyChanged(playWhenReady, playbackState)
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                // The button is marked selected while playback is not running, so its selected
                // state tracks the paused state.
                playPauseButton?.isSelected = !isPlaying
            }
        })
        onViewReady()
        // If the argument was missing, nothing is bound, so the thumbnail and play/pause get no
        // click handlers.
        albumItem?.let { bindItem(it) }

        // The wrapper is optional in the layout. Its bottom margin is changed only in landscape or
        // portrait, and getDimension's pixel value is truncated by toInt.
        if (view.findViewById<View>(R.id.customControlWrapper) != null) {
            val orientation = resources.configuration.orientation
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Landscape: Apply dimen value
                val marginDp =
                    resources.getDimension(R.dimen._55sdp) // Get dimension in pixels
                val params =
                    view.findViewById<View>(R.id.customControlWrapper).layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, 0, 0, marginDp.toInt())
                view.findViewById<View>(R.id.customControlWrapper).layoutParams = params
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Portrait: Apply different value
                val marginDp = resources.getDimension(R.dimen._85sdp)
                val params =
                    view.findViewById<View>(R.id.customControlWrapper).layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, 0, 0, marginDp.toInt())
                view.findViewById<View>(R.id.customControlWrapper).layoutParams = params
            }
        }
    }

    /**
     * Called once the views are set up, before the item is bound.
     */
    open fun onViewReady() {

    }

    override fun dismissWithAnimation(callBack: () -> Unit) {
        // No animation is run; the callback is invoked at once on the calling thread.
        callBack()
    }

    private fun bindItem(item: AlbumItem) {
        ImageLoader.loadThumbnail(imageView, item)
        videoPlayer?.setPlayURL(item.getPath())
        playPauseButton?.setOnClickListener {
            videoPlayer?.togglePlayPause()
        }

        imageView?.setOnClickListener {
            openVideo(item, it)
        }
    }

    private fun openVideo(item: AlbumItem, view: View) {
        // Only items whose getType returns 3 open the external player; a tap on any other item
        // does nothing.
        if (item.getType() != 3) return
        getViewModel().getItemUri(item) { uri ->
            if (!isAdded) return@getItemUri
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setClass(requireContext(), VideoPlayerActivity::class.java)
                setDataAndType(uri, "video/*")
                putExtra("VIDEO_TITLE", item.getDisplayName())
                // Lets the launched activity read the URI even though it did not obtain it itself.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            getBaseActivity()?.launchForResult(intent, object : ResultCallback {
                override fun onResult(result: ActivityResult) {
                }
            })
            // Passing zero for both animations suppresses the activity transition.
            getBaseActivity()?.overridePendingTransition(0, 0)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference keeps the fragment from holding the detached activity.
        playbackListener = null
    }

    override fun onResume() {
        super.onResume()
        // Locks again on each resume, because the state-4 callback may have unlocked the panel
        // while the fragment was in the background.
        playbackListener?.setLocked(true)
    }

    override fun onPause() {
        super.onPause()
    }

    fun startPlayback() {
        videoPlayer?.startPlayer()
    }

    fun stopPlayer() {
        videoPlayer?.stopPlayback()
    }

    fun showSlideShowControls() {
        slideShowActive = true
        // Mirrors the state-callback rule: stop appears at once only if play/pause is already
        // visible, otherwise the next state change decides.
        stopButton?.visibility = if (playPauseButton?.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }
}
