/*
 * Shows layout previews in a RecyclerView, diffed with PuzzleDiffCallback. Each holder builds both
 * a PuzzleLayoutInfo and a drawable layout from the item's layout and the adapter's spanCount,
 * sets up the preview view and binds the click handler. onBindViewHolder then gives the row at
 * selectedPosition a theme-resolved line color and every other row a fixed color.
 * setSelectedPosition rebinds the old and the new row, and setClickListener changes the handler
 * for rows bound afterwards.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PuzzleItemBinding;
import app.model.LayoutSelectorItemData;
import app.model.PuzzleLayoutInfo;
import app.navigation.ContextThemeExtensionsKt;
import puzzle.PuzzleLayoutFactory;
import app.resources.ThemeColors;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PuzzleAdapter extends ListAdapter<LayoutSelectorItemData, PuzzleAdapter.PuzzleViewHolder> {
    private LayoutInfoClickHandler clickListener;
    private final Context context;
    private final String logTag;
    private int selectedPosition;
    /**
     * Passed to every holder and from there to PuzzleLayoutFactory for both the layout info and
     * the drawn layout.
     */
    private final int spanCount;

    public PuzzleAdapter(int spanCount, Context context, LayoutInfoClickHandler layoutInfoClickHandler, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 4 of the mask stands for the third argument; when set the handler becomes null until
        // setClickListener is called.
        this(spanCount, context, (mask & 4) != 0 ? null : layoutInfoClickHandler);
    }

    public PuzzleAdapter(int spanCount, Context context, LayoutInfoClickHandler layoutInfoClickHandler) {
        super(new PuzzleDiffCallback());
        Intrinsics.checkNotNullParameter(context, "context");
        this.spanCount = spanCount;
        this.context = context;
        this.clickListener = layoutInfoClickHandler;
        this.logTag = PuzzleAdapter.class.getSimpleName();
    }

    public final void setClickListener(LayoutInfoClickHandler layoutInfoClickHandler) {
        this.clickListener = layoutInfoClickHandler;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(PuzzleViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        LayoutSelectorItemData item = getItem(position);
        Intrinsics.checkNotNull(item);
        holder.bind(item, this.clickListener);
        // This runs after bind, which resets the line color on every row, so the selected color
        // set here wins; reversing the order would leave all rows unselected.
        if (this.selectedPosition == position) {
            // Mask 6 makes resolveThemeInt$default use a fresh TypedValue and resolveRefs true, so
            // ThemeColors.selectedLine is resolved against this adapter's context theme.
            holder.getBinding().puzzleView.setLineColor(ContextThemeExtensionsKt.resolveThemeInt$default(this.context, ThemeColors.selectedLine, null, false, 6, null));
        } else {
            holder.getBinding().puzzleView.setLineColor(-7829368);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public PuzzleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        PuzzleItemBinding inflate = PuzzleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, parent, false)");
        return new PuzzleViewHolder(inflate, this.spanCount);
    }

    public final void setSelectedPosition(int position) {
        if (position == -1) {
            return;
        }
        notifyItemChanged(this.selectedPosition);
        this.selectedPosition = position;
        notifyItemChanged(position);
    }

    public static final class PuzzleViewHolder extends RecyclerView.ViewHolder {
        private final PuzzleItemBinding binding;
        private final int spanCount;

        public PuzzleViewHolder(PuzzleItemBinding binding, int spanCount) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            this.spanCount = spanCount;
        }

        public final PuzzleItemBinding getBinding() {
            return this.binding;
        }

        public final void bind(LayoutSelectorItemData item, LayoutInfoClickHandler clickListener) {
            Intrinsics.checkNotNullParameter(item, "item");
            this.binding.setItem(item);
            this.binding.setPosition(getBindingAdapterPosition());
            this.binding.setPresenter(clickListener);
            // The same layout and spanCount feed two factory calls: one result goes to the binding
            // as layout info, the other is drawn by puzzleView.
            PuzzleLayoutInfo create = PuzzleLayoutFactory.create(item.getLayout(), this.spanCount);
            this.binding.setLayoutInfo(create);
            // The preview draws inner and outer lines with touch disabled, and starts with the
            // same line color used for unselected rows.
            this.binding.puzzleView.setNeedDrawLine(true);
            this.binding.puzzleView.setNeedDrawOuterLine(true);
            this.binding.puzzleView.setTouchEnable(false);
            this.binding.puzzleView.setLineColor(-7829368);
            this.binding.puzzleView.setPuzzleLayout(PuzzleLayoutFactory.createLayout(item.getLayout(), this.spanCount));
            this.binding.executePendingBindings();
        }
    }
}
