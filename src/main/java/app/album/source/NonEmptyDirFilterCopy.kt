/*
 * Accepts a directory only if it has no non-directory children; the path is rejected when
 * listFiles returns null.
 */
package app.album.source

import java.io.File

internal object NonEmptyDirFilterCopy : (File) -> Boolean {

    override fun invoke(value: File): Boolean {
        return value.isDirectory && value.listFiles { sub -> !sub.isDirectory }?.isEmpty() == true
    }
}
