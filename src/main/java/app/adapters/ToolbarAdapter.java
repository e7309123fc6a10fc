/*
 * Lists collage edit tools as cards in a RecyclerView, diffed with ToolbarDiffCallback. Each
 * card's data binding receives its item and the single TransformClickHandler given at
 * construction; no row is tracked as selected and the handler cannot be replaced afterwards.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageCardBinding;
import app.model.CollageEditItemData;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarAdapter extends ListAdapter<CollageEditItemData, ToolbarAdapter.ToolbarViewHolder> {
    private final Class<? extends ToolbarAdapter> adapterClass;
    private final TransformClickHandler clickListener;

    public ToolbarAdapter(TransformClickHandler clickListener) {
        super(new ToolbarDiffCallback());
        // The handler is required up front because every bind passes it on, and bind itself
        // rejects null.
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.clickListener = clickListener;
        this.adapterClass = ToolbarAdapter.class;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ToolbarViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        CollageEditItemData item = getItem(position);
        Intrinsics.checkNotNull(item);
        holder.bind(item, this.clickListener);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ToolbarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ImageCardBinding inflate = ImageCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, parent, false)");
        return new ToolbarViewHolder(inflate);
    }

    public static final class ToolbarViewHolder extends RecyclerView.ViewHolder {
        private final ImageCardBinding binding;

        public ToolbarViewHolder(ImageCardBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(CollageEditItemData itemData, TransformClickHandler clickListener) {
            Intrinsics.checkNotNullParameter(itemData, "itemData");
            Intrinsics.checkNotNullParameter(clickListener, "clickListener");
            this.binding.setPresenter(clickListener);
            this.binding.setItem(itemData);
            // Applies presenter and item at once, so a recycled card shows its new tool before it
            // is drawn.
            this.binding.executePendingBindings();
        }
    }
}
