/*
 * Fills the album header from a MediaInfo. It sets the title and thumbnail, updates the activity's
 * main title and album path, and adds a click handler that opens the rename dialog. A null
 * MediaInfo leaves everything unchanged.
 */
package com.talrevex.gallery.mainui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.data.room.MediaInfo
import app.face.FaceCropKey
import app.ui.activityutils.setOnSingleClickListener
import com.bumptech.glide.Glide

class AlbumHeaderBinder(
    private val titleText: TextView,
    private val imageView: ImageView,
    private val activity: PGAlbumActivity,
    private val aiHeaderLayout: View
) {
    operator fun invoke(e: MediaInfo?) {
        e?.let { info ->
            titleText.text = info.name
            // Loads a FaceCropKey only when both bounds and location are non-null; otherwise it
            // loads the plain path, so null bounds gives info.path.
            Glide.with(imageView)
                .asBitmap()
                .load(
                    info.bounds?.let { bounds ->
                        info.location?.let { location -> FaceCropKey(info.path, bounds, location) }
                    } ?: info.path
                )
                .into(imageView)
            activity.run {
                mainTitleText.text = info.name
                // Replaces the label segment with the new name, so /a/Old/b becomes /a/New/b when
                // the label is Old; the surrounding slashes match only whole segments.
                albumData.withPath(albumData.path.replace("/${albumData.label}/", "/${info.name}/"))
            }

            aiHeaderLayout.setOnSingleClickListener(action =  RenameClickListener(
                activity,
                titleText,
                info
            ))
        }
    }
}
