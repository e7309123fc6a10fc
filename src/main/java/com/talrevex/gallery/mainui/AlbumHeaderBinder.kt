package com.talrevex.gallery.mainui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.data.room.MediaInfo
import app.face.FaceCropKey
import activityutils.setOnClickDebounced
import com.bumptech.glide.Glide

class AlbumHeaderBinder(
    private val titleText: TextView,
    private val imageView: ImageView,
    private val activity: PGAlbumActivity,
    private val aiHeaderLayout: View
) {
    /**
     * A null info leaves the header and click handler unchanged.
     */
    operator fun invoke(e: MediaInfo?) {
        e?.let { info ->
            titleText.text = info.name
            Glide.with(imageView)
                .asBitmap()
                .load(
                    info.bounds?.let { bounds ->
                        info.location?.let { location -> FaceCropKey(info.path, bounds, location) }
                    } ?: info.path
                )
                .into(imageView)
            activity.run {
                txvTitle.text = info.name
                // Swaps the label segment for the new name, e.g. /a/Old/b with label Old becomes
                // /a/New/b; every match changes.
                album.withPath(album.path.replace("/${album.label}/", "/${info.name}/"))
            }

            aiHeaderLayout.setOnClickDebounced(onClick =  RenameClickListener(
                activity,
                titleText,
                info
            ))
        }
    }
}
