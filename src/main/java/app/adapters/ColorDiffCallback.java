/*
 * Decides how a list adapter matches color entries when a new list is submitted: two entries count
 * as the same item only when they are equal by equals, and their contents count as unchanged when
 * their ids are equal; both checks reject null arguments.
 */
package app.adapters;

import androidx.recyclerview.widget.DiffUtil;

import app.model.ColorPickerData;

import kotlin.jvm.internal.Intrinsics;

public final class ColorDiffCallback extends DiffUtil.ItemCallback<ColorPickerData> {
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areItemsTheSame(ColorPickerData oldItem, ColorPickerData newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areContentsTheSame(ColorPickerData oldItem, ColorPickerData newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }
}
