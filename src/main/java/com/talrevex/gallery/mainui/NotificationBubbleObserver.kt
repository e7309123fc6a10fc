/*
 * Shows the number of file operation records on the bubble and hides it when the list is null or
 * empty. A null list writes 0 as the text.
 */
package com.talrevex.gallery.mainui

import androidx.core.view.isVisible
import app.data.room.RoomFileOperation
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

class NotificationBubbleObserver(private val notificationBubble: ExtendedFloatingActionButton) {
    fun updateSelectionBadge(list: List<RoomFileOperation>?) {
        notificationBubble.text = (list?.size ?: 0).toString()
        notificationBubble.isVisible = !list.isNullOrEmpty()
    }
}
