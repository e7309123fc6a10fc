/*
 * Diffs layout selector entries for a ListAdapter: entries are the same item only when equal by
 * equals, and their contents are unchanged when their ids compare equal, null-safely; null
 * arguments are rejected before comparing.
 */
package app.adapters;

import androidx.recyclerview.widget.DiffUtil;

import app.model.LayoutSelectorItemData;

import kotlin.jvm.internal.Intrinsics;

public final class PuzzleDiffCallback extends DiffUtil.ItemCallback<LayoutSelectorItemData> {
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areItemsTheSame(LayoutSelectorItemData oldItem, LayoutSelectorItemData newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areContentsTheSame(LayoutSelectorItemData oldItem, LayoutSelectorItemData newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }
}
