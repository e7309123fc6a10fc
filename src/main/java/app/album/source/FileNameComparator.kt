/*
 * Orders paths by their final name segment, ignoring case and parent folders.
 */
package app.album.source

import java.io.File
import java.util.Locale

internal class FileNameComparator : Comparator<String> {

    override fun compare(o1: String?, o2: String?): Int {
        // A null argument throws here. For "/a/Zoo" against "/b/apple", the comparison is between
        // "zoo" and "apple", so apple sorts first.
        val f1 = File(o1!!).name.lowercase(Locale.ROOT)
        val f2 = File(o2!!).name.lowercase(Locale.ROOT)
        return compareValues(f1, f2)
    }
}
