/*
 * Lets a ListAdapter diff sticker entries: the same item means equals holds for both entries, and
 * unchanged contents means their ids compare equal, null-safely; either argument being null
 * throws.
 */
package app.adapters;

import androidx.recyclerview.widget.DiffUtil;

import app.model.StickerData;

import kotlin.jvm.internal.Intrinsics;

public final class EmojiDiffCallback extends DiffUtil.ItemCallback<StickerData> {
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areItemsTheSame(StickerData oldItem, StickerData newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areContentsTheSame(StickerData oldItem, StickerData newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }
}
