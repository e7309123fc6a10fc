/*
 * Lists color swatches in a RecyclerView, diffing each submitted list with ColorGridDiffCallback
 * and marking one cell as selected. Binding hands the item, the current click handler and the row
 * position to the row's data binding, then shows the indicator only on the row whose position
 * equals selectedPosition. setSelectedPosition refreshes the previous row and the new row so a
 * single indicator stays visible, and setClickListener swaps the handler for rows bound after the
 * swap.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ColorGridItemBinding;
import app.model.ColorPickerData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ColorGridAdapter extends ListAdapter<ColorPickerData, ColorGridAdapter.ColorGridViewHolder> {
    private ColorGridClickHandler clickListener;
    private final String logTag;
    /**
     * Defaults to 0, so the first swatch shows its indicator until another position is selected.
     */
    private int selectedPosition;

    public ColorGridAdapter() {
        // Mask 1 makes the masked constructor drop its handler argument, so this adapter starts
        // with a null click handler until setClickListener is called.
        this(null, 1, null);
    }

    public ColorGridAdapter(ColorGridClickHandler colorGridClickHandler, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : colorGridClickHandler);
    }

    public ColorGridAdapter(ColorGridClickHandler colorGridClickHandler) {
        super(new ColorGridDiffCallback());
        this.clickListener = colorGridClickHandler;
        this.logTag = ColorGridAdapter.class.getSimpleName();
    }

    public final void setClickListener(ColorGridClickHandler colorGridClickHandler) {
        this.clickListener = colorGridClickHandler;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ColorGridViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ColorPickerData item = getItem(position);
        Intrinsics.checkNotNull(item);
        holder.bind(item, this.clickListener);
        if (this.selectedPosition == position) {
            // 0 is View.VISIBLE; 4 is View.INVISIBLE, which hides the indicator but keeps its
            // space so the cell keeps its size when the selection moves.
            holder.getBinding().indicator.setVisibility(0);
        } else {
            holder.getBinding().indicator.setVisibility(4);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ColorGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ColorGridItemBinding inflate = ColorGridItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, parent, false)");
        return new ColorGridViewHolder(inflate);
    }

    public final void setSelectedPosition(int position) {
        if (position == -1) {
            return;
        }
        // The previous row is refreshed before the field changes so it rebinds with its indicator
        // hidden; moving from 2 to 5 rebinds row 2 hidden and row 5 shown.
        notifyItemChanged(this.selectedPosition);
        this.selectedPosition = position;
        notifyItemChanged(position);
    }

    public static final class ColorGridViewHolder extends RecyclerView.ViewHolder {
        private final ColorGridItemBinding binding;

        public ColorGridViewHolder(ColorGridItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final ColorGridItemBinding getBinding() {
            return this.binding;
        }

        public final void bind(ColorPickerData item, ColorGridClickHandler clickListener) {
            Intrinsics.checkNotNullParameter(item, "item");
            this.binding.setItem(item);
            this.binding.setPresenter(clickListener);
            this.binding.setPosition(getBindingAdapterPosition());
            this.binding.executePendingBindings();
        }
    }
}
