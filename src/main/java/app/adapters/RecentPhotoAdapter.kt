/*
 * Shows recent edits in a RecyclerView. Its diffing matches rows by id and redraws a row when any
 * field of the data class differs. Each bound row loads its image URI with Glide and forwards taps
 * to the click listener with that URI.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecentPhotoItemBinding
import com.bumptech.glide.Glide

/** The editor home's recent edits, each a thumbnail that opens the image in the editor. */
class RecentPhotoAdapter(private val clickListener: RecyclerViewClickListener) :
    ListAdapter<RecentPhotoItem, RecentPhotoAdapter.ViewHolder>(object : DiffUtil.ItemCallback<RecentPhotoItem>() {
        override fun areItemsTheSame(oldItem: RecentPhotoItem, newItem: RecentPhotoItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: RecentPhotoItem, newItem: RecentPhotoItem) = oldItem == newItem
    }) {

    class ViewHolder(val binding: RecentPhotoItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RecentPhotoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        Glide.with(holder.binding.image).load(item.uri).into(holder.binding.image)
        /**
         * The lambda captures this item's URI, so a recycled holder gets the new row's URI each
         * time it is bound.
         */
        holder.binding.root.setOnClickListener { clickListener.onClick(item.uri) }
    }
}
