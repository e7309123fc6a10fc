/*
 * Shows failed file operations in a RecyclerView with two row kinds: a header row showing an
 * operation's label and icon with retry and clear buttons, and a file row showing a thumbnail, the
 * path and the last error. Each FailFileItem carries a RoomFileOperation and a view type;
 * getItemViewType passes that type on, onCreateViewHolder inflates the header layout for type 0
 * and the file layout for any other, and onBindViewHolder binds by holder class. List diffs come
 * from FailFileDiffCallback. Subclasses supply onRetryClicked and onClearClicked, which receive
 * the clicked header row's operation.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;
import app.data.room.ErrorResponse;
import app.data.room.OperationResult2;
import app.data.room.RoomFileOperation;

import kotlin.collections.CollectionsKt;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

import java.util.ArrayList;

public abstract class FailFileAdapter extends ListAdapter<FailFileItem, RecyclerView.ViewHolder> {
    private final class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final MaterialTextView headerText;
        private final ShapeableImageView thumbImage;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View headerView = itemView.findViewById(R.id.header);
            Intrinsics.checkNotNullExpressionValue(headerView, "itemView.findViewById(R.id.header)");
            this.headerText = (MaterialTextView) headerView;
            View thumbView = itemView.findViewById(R.id.thumbImage);
            Intrinsics.checkNotNullExpressionValue(thumbView, "itemView.findViewById(R.id.thumbImage)");
            this.thumbImage = (ShapeableImageView) thumbView;
            // The bounds check skips a click when the holder has no adapter position (-1) or its
            // position is past the current list, for example while the row is being removed.
            itemView.findViewById(R.id.btnTryAgain).setOnClickListener(view -> {
                int itemCount = FailFileAdapter.this.getItemCount();
                int position = getAdapterPosition();
                if (position >= 0 && position < itemCount) {
                    FailFileAdapter.this.onRetryClicked(FailFileAdapter.getItemAt(FailFileAdapter.this, getAdapterPosition()).getFileOperation());
                }
            });
            itemView.findViewById(R.id.btnClear).setOnClickListener(view -> {
                int itemCount = FailFileAdapter.this.getItemCount();
                int position = getAdapterPosition();
                if (position >= 0 && position < itemCount) {
                    FailFileAdapter.this.onClearClicked(FailFileAdapter.getItemAt(FailFileAdapter.this, getAdapterPosition()).getFileOperation());
                }
            });
        }

        /**
         * Fills the header from the operation's label and icon resources and sets the retry
         * button's visibility from the result's error count.
         */
        public final void bind(RoomFileOperation roomFileOperation) {
            int size;
            ArrayList<ErrorResponse> errors;
            Intrinsics.checkNotNullParameter(roomFileOperation, "item");
            this.headerText.setText(roomFileOperation.getFileOperations().getLabelRes());
            this.thumbImage.setImageResource(roomFileOperation.getFileOperations().getIconRes());
            View tryAgainButton = this.itemView.findViewById(R.id.btnTryAgain);
            Intrinsics.checkNotNullExpressionValue(tryAgainButton, "itemView.findViewById<View>(R.id.btnTryAgain)");
            OperationResult2 result = roomFileOperation.getResult();
            // A null result or null error list gives size 0, so the button shows; 0 and 8 below
            // are View.VISIBLE and View.GONE, e.g. 2 errors show it and 3 hide it without keeping
            // its space.
            if (result != null && (errors = result.getErrors()) != null) {
                size = errors.size();
            } else {
                size = 0;
            }
            // The retry button is only offered while there are at most two errors.
            tryAgainButton.setVisibility(size <= 2 ? 0 : 8);
        }
    }

    private final class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private final TextView filePath;
        private final TextView errorText;

        /**
         * Views are looked up once per holder and reused on every later bind of a recycled row.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.image = (ImageView) itemView.findViewById(R.id.imgImg);
            this.filePath = (TextView) itemView.findViewById(R.id.filePath);
            this.errorText = (TextView) itemView.findViewById(R.id.error);
        }

        public final void bind(RoomFileOperation roomFileOperation) {
            ErrorResponse last;
            Intrinsics.checkNotNullParameter(roomFileOperation, "item");
            // Glide loads the image from the file path, center-cropped and without a fade, into
            // the holder's image view.
            Glide.with(this.image).load(roomFileOperation.getPath()).centerCrop().dontAnimate().into(this.image);
            this.filePath.setText(roomFileOperation.getPath());
            // Cleared first because holders are recycled; without this a row could keep the error
            // text of the file it showed before.
            this.errorText.setText("");
            OperationResult2 result = roomFileOperation.getResult();
            if (result != null) {
                ArrayList<ErrorResponse> errors = result.getErrors();
                // Only the last error is shown. With no result or an empty list, errorText stays
                // empty on this bind.
                if (errors != null && (last = CollectionsKt.lastOrNull(errors)) != null) {
                    // The error code's string resource is preferred; if reading it throws for any
                    // reason, the raw error text is shown instead.
                    try {
                        this.errorText.setText(last.getErrorCode().getStringResId());
                    } catch (Exception e) {
                        this.errorText.setText(last.getError());
                    }
                }
            }
        }
    }

    /**
     * Public static access to ListAdapter's protected getItem; the header's click handlers use it
     * to fetch the clicked row's item.
     */
    public static final FailFileItem getItemAt(FailFileAdapter failFileAdapter, int position) {
        return failFileAdapter.getItem(position);
    }

    public abstract void onClearClicked(RoomFileOperation roomFileOperation);

    public abstract void onRetryClicked(RoomFileOperation roomFileOperation);

    public FailFileAdapter() {
        // Diffing is handed to FailFileDiffCallback, which decides when rows count as the same
        // item and when they need rebinding.
        super(new FailFileDiffCallback());
    }

    @Override
    public int getItemViewType(int position) {
        // Each item's own viewType drives both the layout choice and the holder class.
        return getItem(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Only 0 selects the header; every other value falls through to the file row.
        if (viewType == 0) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pg_fail_file_header, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf…le_header, parent, false)");
            return new HeaderViewHolder(inflate);
        }
        View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pg_fail_file_container, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate2, "from(parent.context).inf…container, parent, false)");
        return new ItemViewHolder(inflate2);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        FailFileItem failFileItem = getItem(position);
        // Dispatch is by holder class, which matches the layout chosen from the same view type in
        // onCreateViewHolder.
        if (viewHolder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) viewHolder).bind(failFileItem.getFileOperation());
        }
        if (viewHolder instanceof ItemViewHolder) {
            ((ItemViewHolder) viewHolder).bind(failFileItem.getFileOperation());
        }
    }
}
