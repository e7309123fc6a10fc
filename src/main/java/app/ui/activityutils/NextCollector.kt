package app.ui.activityutils

/** Lets a step of [forEachInSequence] say that it is done, so the next one starts. */
fun interface NextCollector {
    fun next()
}

/**
 * Runs [handler] for one element after another: each starts only when the one before calls
 * next on its collector. [onFinish] runs after the last.
 */
fun <T> List<T>.forEachInSequence(handler: (T, NextCollector) -> Unit, onFinish: () -> Unit) {
    fun step(index: Int) {
        if (index < size) handler(this[index]) { step(index + 1) } else onFinish()
    }
    step(0)
}
