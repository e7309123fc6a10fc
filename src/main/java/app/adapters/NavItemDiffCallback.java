/*
 * Diffs filter card entries for a ListAdapter: identity of an item is full equality by equals,
 * while unchanged contents is decided by comparing getUniqueId values null-safely; null arguments
 * throw.
 */
package app.adapters;

import androidx.recyclerview.widget.DiffUtil;

import app.model.FiltersNavItemData;

import kotlin.jvm.internal.Intrinsics;

public final class NavItemDiffCallback extends DiffUtil.ItemCallback<FiltersNavItemData> {
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areItemsTheSame(FiltersNavItemData oldItem, FiltersNavItemData newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areContentsTheSame(FiltersNavItemData oldItem, FiltersNavItemData newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getUniqueId(), newItem.getUniqueId());
    }
}
