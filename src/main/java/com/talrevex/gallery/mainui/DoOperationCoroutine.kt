/*
 * Animates the items at the given paths, then closes the helper if one is set.
 */
package com.talrevex.gallery.mainui

fun PGAlbumActivity.doOperationCoroutine(list: ArrayList<String>){
    PGAlbumActivity.animateItemsByPath(this, *list.toTypedArray())
    helper?.close()
}
