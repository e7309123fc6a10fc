package com.talrevex.gallery.mainui

import android.os.Bundle
import android.widget.FrameLayout
import com.talrevex.gallery.mainui.mainwidget.PGCustomVideoPlayer

/** Plays the video of its intent's uri on the whole screen; VIDEO_TITLE names it. */
class VideoPlayerActivity : BaseActivity() {

    private lateinit var player: PGCustomVideoPlayer
    private var playOnStart = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        player = PGCustomVideoPlayer(this, null)
        setContentView(player, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        title = intent.getStringExtra("VIDEO_TITLE")
        intent.data?.let { player.setPlayURL(it.toString()) }
        player.startPlayer()
    }

    override fun onStart() {
        super.onStart()
        if (playOnStart) player.startPlayer()
    }

    /** The video pauses while the screen is hidden and plays on when it shows again. */
    override fun onStop() {
        playOnStart = player.pause()
        super.onStop()
    }

    override fun onDestroy() {
        player.stopPlayback()
        super.onDestroy()
    }
}
