/*
 * Shows filter choices as cards in a RecyclerView, diffed with NavItemDiffCallback, with at most
 * one card outlined as selected. Each bind passes the filter entry, the current click handler and
 * the position to the card's data binding, then sets the stroke on the selected card and clears it
 * on every other one. setSelectedPosition rebinds the old and the new card, and setClickListener
 * changes the handler for cards bound afterwards.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemCardBaseBinding;
import app.launch.LaunchColors;
import app.model.FiltersNavItemData;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NavItemAdapter extends ListAdapter<FiltersNavItemData, NavItemAdapter.NavItemViewHolder> {
    private NavItemClickHandler clickListener;
    private int selectedPosition;

    public NavItemAdapter(NavItemClickHandler navItemClickHandler, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : navItemClickHandler);
    }

    public NavItemAdapter(NavItemClickHandler navItemClickHandler) {
        super(new NavItemDiffCallback());
        this.clickListener = navItemClickHandler;
        // -1 matches no row, so no card is outlined until a selection is made.
        this.selectedPosition = -1;
    }

    public final void setClickListener(NavItemClickHandler navItemClickHandler) {
        this.clickListener = navItemClickHandler;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @SuppressLint({"ResourceAsColor"})
    public void onBindViewHolder(NavItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        FiltersNavItemData item = getItem(position);
        Intrinsics.checkNotNull(item);
        holder.bind(item, this.clickListener);
        if (this.selectedPosition == position) {
            MaterialCardView materialCardView = holder.getBinding().card;
            // The selected card gets a 3-pixel stroke in the LaunchColors.selectedStroke color,
            // looked up through the card's own context.
            materialCardView.setStrokeWidth(3);
            materialCardView.setStrokeColor(ContextCompat.getColor(materialCardView.getContext(), LaunchColors.selectedStroke));
        } else {
            // Width and color are both reset because holders are recycled; a card last bound as
            // selected would otherwise keep its outline at a new position.
            MaterialCardView materialCardView = holder.getBinding().card;
            materialCardView.setStrokeWidth(0);
            materialCardView.setStrokeColor(ContextCompat.getColor(materialCardView.getContext(), android.R.color.transparent));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public NavItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemCardBaseBinding inflate = ItemCardBaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, parent, false)");
        return new NavItemViewHolder(inflate);
    }

    public final void setSelectedPosition(int position) {
        // -1 is ignored, so the current selection and both cards stay as they are.
        if (position == -1) {
            return;
        }
        // The old card is notified before the field changes so it rebinds without the stroke;
        // moving from 1 to 4 clears card 1 and outlines card 4.
        notifyItemChanged(this.selectedPosition);
        this.selectedPosition = position;
        notifyItemChanged(position);
    }

    public static final class NavItemViewHolder extends RecyclerView.ViewHolder {
        private final ItemCardBaseBinding binding;

        public NavItemViewHolder(ItemCardBaseBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final ItemCardBaseBinding getBinding() {
            return this.binding;
        }

        public final void bind(FiltersNavItemData itemData, NavItemClickHandler clickListener) {
            Intrinsics.checkNotNullParameter(itemData, "itemData");
            this.binding.setItem(itemData);
            this.binding.setPresenter(clickListener);
            this.binding.setPosition(getBindingAdapterPosition());
            this.binding.executePendingBindings();
        }
    }
}
