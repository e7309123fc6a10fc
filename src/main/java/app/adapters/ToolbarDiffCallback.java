/*
 * Diffs toolbar entries for a ListAdapter: identity of an item means equals holds for both
 * entries, and unchanged contents means their ids are equal under a null-safe comparison; null
 * arguments throw.
 */
package app.adapters;

import androidx.recyclerview.widget.DiffUtil;

import app.model.CollageEditItemData;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarDiffCallback extends DiffUtil.ItemCallback<CollageEditItemData> {
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areItemsTheSame(CollageEditItemData oldItem, CollageEditItemData newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areContentsTheSame(CollageEditItemData oldItem, CollageEditItemData newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }
}
