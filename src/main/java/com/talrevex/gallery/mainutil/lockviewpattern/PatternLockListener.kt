package com.talrevex.gallery.mainutil.lockviewpattern

/** What a PGPatternLockView reports while the user draws. */
interface PatternLockListener {
    fun onStarted()
    fun onProgress(progressPattern: List<PGPatternLockView.PatternCell>)
    fun onComplete(pattern: List<PGPatternLockView.PatternCell>)
    fun onCleared()
}
