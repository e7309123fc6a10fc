/*
 * Implements every TransitionListener callback as a no-op, so a subclass overrides only the events
 * it needs.
 */
package util

import android.transition.Transition

/** A transition listener whose callbacks do nothing until overridden. */
open class TransitionListenerAdapter : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {}
    override fun onTransitionEnd(transition: Transition) {}
    override fun onTransitionCancel(transition: Transition) {}
    override fun onTransitionPause(transition: Transition) {}
    override fun onTransitionResume(transition: Transition) {}
}
