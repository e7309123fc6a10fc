/*
 * Shows video through an ExoPlayer inside a StyledPlayerView that fills this frame. The player is
 * built on the first startPlayer call that finds a url. That call also loads the url and attaches
 * the listener bridge, so setPlayURL must come first; a url set later does not reach an existing
 * player. stopPlayback, which also runs on detach from the window, releases the player, so the
 * next startPlayer builds a fresh one. IPlayerListener.onPlaybackStateChanged hears from two
 * player callbacks, each time as 4, 1 or 0.
 */
package com.talrevex.gallery.mainui.mainwidget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * A video view on ExoPlayer: it plays the file it is given and tells its [IPlayerListener] of the
 * player's state (4 is ended), of play and pause and of the playback state.
 */
class PGCustomVideoPlayer(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Every method has an empty default body, so an implementer overrides only the events it
     * needs.
     */
    interface IPlayerListener {
        fun onPlayerStateChanged(state: Int) {}
        fun onPlaybackStateChanged(playbackState: Int) {}
        fun onPlayWhenReadyChanged(playWhenReady: Boolean, playbackState: Int) {}
        fun onIsPlayingChanged(isPlaying: Boolean) {}
        fun onPositionDiscontinuity(reason: Int) {}
    }

    private val playerView = StyledPlayerView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    private var player: ExoPlayer? = null
    /**
     * Read at each player callback, so a listener set after the player exists still hears events;
     * while null, events are dropped.
     */
    private var listener: IPlayerListener? = null
    private var url: String? = null

    fun setIPlayerListener(listener: IPlayerListener) {
        this.listener = listener
    }

    fun setPlayURL(url: String) {
        this.url = url
    }

    fun startPlayer() {
        val path = url ?: return
        // The block runs only when no player exists, so listener, media item and prepare happen
        // once per player until stopPlayback.
        val exo = player ?: ExoPlayer.Builder(context).build().also { created ->
            player = created
            playerView.player = created
            created.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    listener?.onPlayerStateChanged(playbackState)
                    // The end (4) is passed on as it is; otherwise 1 while playing and 0 when not.
                    listener?.onPlaybackStateChanged(
                        if (playbackState == Player.STATE_ENDED) playbackState else if (created.isPlaying) 1 else 0
                    )
                }

                // Only the reason is passed on; both position infos are dropped.
                override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
                    listener?.onPositionDiscontinuity(reason)
                }

                override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                    // The listener gets the current playback state in place of ExoPlayer's change
                    // reason.
                    listener?.onPlayWhenReadyChanged(playWhenReady, created.playbackState)
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    listener?.onIsPlayingChanged(isPlaying)
                    // This also feeds onPlaybackStateChanged, so pausing in the ready state
                    // reports 0 here even though the playback state did not change.
                    listener?.onPlaybackStateChanged(if (isPlaying) 1 else 0)
                }
            })
            created.setMediaItem(MediaItem.fromUri(Uri.parse(path)))
            created.prepare()
        }
        // At the end, play() alone would leave the player ended; seeking to 0 lets it play again
        // from the start.
        if (exo.playbackState == Player.STATE_ENDED) exo.seekTo(0)
        exo.play()
    }

    /** Pauses playback; true when it was playing or about to, so the caller can start it again. */
    fun pause(): Boolean {
        val exo = player ?: return false
        // Buffering with playWhenReady set counts as playing, but the ended state does not, so
        // returning to the screen does not replay a finished video.
        val wasPlaying = exo.playWhenReady && exo.playbackState != Player.STATE_ENDED
        exo.pause()
        return wasPlaying
    }

    fun togglePlayPause() {
        val exo = player
        // A player that is paused, buffering or ended is not playing, so startPlayer runs; it also
        // builds the player when there is none.
        if (exo == null || !exo.isPlaying) startPlayer() else exo.pause()
    }

    fun stopPlayback() {
        player?.release()
        // Clearing both references lets the next startPlayer create and attach a new player.
        player = null
        playerView.player = null
    }

    override fun onDetachedFromWindow() {
        stopPlayback()
        super.onDetachedFromWindow()
    }
}
