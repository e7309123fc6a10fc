package com.talrevex.gallery.mainutil.lockviewpattern

object PatternUtils {

    /** The cells' numbers in drawing order, a cell numbered row * dotCount + column: "0125". */
    @JvmStatic
    fun patternToString(view: PGPatternLockView?, pattern: List<PGPatternLockView.PatternCell>): String {
        val dotCount = view?.dotCount ?: 3
        return pattern.joinToString("") { (it.row * dotCount + it.column).toString() }
    }
}
