package com.talrevex.gallery.ads

/**
 * Plain stand-in for the app's ad pacing (an ad service, not rebuilt here): it keeps the screen
 * the user is on and the action count that the screens report, and never shows or loads an ad.
 */
object AdManager {

    var currentScreen: Int = -1
        private set

    var actionCount: Int = 0
        private set

    fun setCurrentScreen(screen: Int) {
        currentScreen = screen
    }

    fun onScreenResumed(screen: Int) = setCurrentScreen(screen)

    fun showAdFor(screen: Int) = setCurrentScreen(screen)

    fun scheduleAdLoad(screen: Int) = setCurrentScreen(screen)

    fun setActionCount(count: Int) {
        actionCount = count
    }
}
