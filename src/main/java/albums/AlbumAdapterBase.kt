/*
 * Adds to the shared album adapter a click action for quick-album rows that opens PGAlbumActivity,
 * either to browse an album or to pick photos. Binding for every other holder type is left to the
 * parent class. The pickMode and allowMultiple flags fixed at construction decide the intent
 * action, the multiple-selection extra, and whether the activity is started for a result.
 */
package albums

import android.content.Intent
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.activityutils.isCompactModeEnabled
import com.talrevex.gallery.mainui.PGAlbumActivity
import com.talrevex.gallery.mainui.BaseActivity
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R
import app.album.holder2.QuickAlbumHolder
import app.ui2.AlbumListener
import app.callbacks.StateQuery
import app.album.AlbumItem
import androidx.core.app.SharedElementCallback

abstract class AlbumAdapterBase(
    private val pickMode: Boolean,
    private val allowMultiple: Boolean,
    private val selectionLimit: Int,
    callback1: AlbumListener,
    recyclerView1: RecyclerView,
) : AlbumAdapter(callback1, recyclerView1, selectionLimit, pickMode, allowMultiple) {

    private val items: MutableList<AlbumItem> = mutableListOf()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is QuickAlbumHolder) {
            // The click handler does nothing while selection mode is active, unless the adapter is
            // in pick mode, so picking can still open an album during a selection.
            holder.bindQuickAlbum(items) { view ->
                if (!isSelectModeActive() || isPickMode()) {

                    val context = view.context
                    val intent = Intent(context, PGAlbumActivity::class.java)
                    // The two extras are filled from the host's StateQuery answers only when the
                    // context implements it; otherwise PGAlbumActivity receives neither extra.
                    if (context is StateQuery) {
                        val host = context
                        intent.putExtra("hasImage", host.isEmpty())
                        intent.putExtra("hasVideo", host.isReady())
                    }
                    if (isPickMode()) {

                        intent.action = "PICK_PHOTOS"
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isAllowMultiple())
                    } else {
                        intent.action = "VIEW_ALBUM"
                    }


                    // The view's context must be a BaseActivity, or this cast throws
                    // ClassCastException.
                    val baseActivity = context as BaseActivity
                    // In compact mode the tapped view becomes a shared element named by
                    // transactionNameViewHolders, and an empty exit SharedElementCallback replaces
                    // any callback set earlier on this activity. Otherwise no options bundle is
                    // passed and the launch uses the default animation.
                    val bundle =
                        if (baseActivity.isCompactModeEnabled()) {
                            baseActivity.setExitSharedElementCallback(object : SharedElementCallback() {})
                            ActivityOptionsCompat.makeSceneTransitionAnimation(
                                baseActivity,
                                view,
                                context.getString(
                                    R.string.transactionNameViewHolders
                                )
                            )
                        } else {
                            null
                        }

                    // Pick mode goes through startActivityForResult with request code 6 so the
                    // host activity receives the picked result; browsing an album needs no result.
                    if (isPickMode()) {
                        baseActivity.startActivityForResult(
                            intent,
                            6,
                            bundle?.toBundle()
                        )
                    } else {
                        context.startActivity(intent, bundle?.toBundle())
                    }
                }
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    fun isAllowMultiple(): Boolean {
        return allowMultiple
    }

    fun isPickMode(): Boolean {
        return pickMode
    }
}
