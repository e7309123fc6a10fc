/*
 * Lists colors as text-and-image rows in a RecyclerView, diffed with ColorDiffCallback, with one
 * row marked as selected. Each bind passes the item, the current click handler and the row
 * position to the data binding, then shows the icon only on the row at selectedPosition.
 * setSelectedPosition rebinds the old and the new row so just one icon stays visible, and
 * setClickListener affects rows bound from then on.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextImageBinding;
import app.model.ColorPickerData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ColorListAdapter extends ListAdapter<ColorPickerData, ColorListAdapter.ColorListViewHolder> {
    private ColorListClickHandler clickListener;
    private final String logTag;
    /**
     * Starts at 0, so the first row shows its icon before any selection is made.
     */
    private int selectedPosition;

    public ColorListAdapter(ColorListClickHandler colorListClickHandler, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // When bit 1 of the mask is set the handler argument is ignored and null is used, leaving
        // clicks unhandled until setClickListener is called.
        this((mask & 1) != 0 ? null : colorListClickHandler);
    }

    public ColorListAdapter(ColorListClickHandler colorListClickHandler) {
        super(new ColorDiffCallback());
        this.clickListener = colorListClickHandler;
        this.logTag = ColorListAdapter.class.getSimpleName();
    }

    public final void setClickListener(ColorListClickHandler colorListClickHandler) {
        this.clickListener = colorListClickHandler;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ColorListViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ColorPickerData item = getItem(position);
        Intrinsics.checkNotNull(item);
        holder.bind(item, this.clickListener);
        if (this.selectedPosition == position) {
            // 0 shows the icon; 4 hides it while keeping its space, so row height does not change
            // with selection.
            holder.getBinding().icon.setVisibility(0);
        } else {
            holder.getBinding().icon.setVisibility(4);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ColorListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        TextImageBinding inflate = TextImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, parent, false)");
        return new ColorListViewHolder(inflate);
    }

    public final void setSelectedPosition(int position) {
        if (position == -1) {
            return;
        }
        // Refreshing the old position first lets it rebind with its icon hidden before the new
        // position takes over.
        notifyItemChanged(this.selectedPosition);
        this.selectedPosition = position;
        notifyItemChanged(position);
    }

    public static final class ColorListViewHolder extends RecyclerView.ViewHolder {
        private final TextImageBinding binding;

        public ColorListViewHolder(TextImageBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final TextImageBinding getBinding() {
            return this.binding;
        }

        public final void bind(ColorPickerData item, ColorListClickHandler clickListener) {
            Intrinsics.checkNotNullParameter(item, "item");
            this.binding.setItem(item);
            this.binding.setPresenter(clickListener);
            this.binding.setPosition(getBindingAdapterPosition());
            this.binding.executePendingBindings();
        }
    }
}
