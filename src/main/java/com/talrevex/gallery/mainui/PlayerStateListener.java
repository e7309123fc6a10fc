/*
 * Forwards player events to the interface defaults. When the playback state becomes 4, it calls
 * proceed on the slideshow's current timer, so the slideshow continues after a video slide paused
 * it.
 */
package com.talrevex.gallery.mainui;

import com.talrevex.gallery.mainui.mainwidget.PGCustomVideoPlayer;

import galleryutils.PageTimer;

public final class PlayerStateListener implements PGCustomVideoPlayer.IPlayerListener {

    /**
     * The timer is fetched through this activity at each event rather than held here, so after
     * Back the getter returns null and nothing proceeds.
     */
    final PGSlideShowActivity activity;

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        PGCustomVideoPlayer.IPlayerListener.DefaultImpls.onPlayWhenReadyChanged(this, playWhenReady, reason);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        PGCustomVideoPlayer.IPlayerListener.DefaultImpls.onIsPlayingChanged(this, isPlaying);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        PGCustomVideoPlayer.IPlayerListener.DefaultImpls.onPositionDiscontinuity(this, reason);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        PGCustomVideoPlayer.IPlayerListener.DefaultImpls.onPlaybackStateChanged(this, state);
        if (state == 4) {
            PageTimer timer = PGSlideShowActivity.getSlideShowTimer(activity);
            if (timer != null) {
                timer.proceed();
            }
        }
    }

    PlayerStateListener(PGSlideShowActivity activity) {
        super();
        this.activity = activity;
    }
}
