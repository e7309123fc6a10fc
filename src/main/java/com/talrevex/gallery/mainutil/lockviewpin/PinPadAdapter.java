/*
 * Drives a twelve-cell PIN keypad in a RecyclerView. Positions 0 to 8 show digits 1 to 9, position
 * 9 is an empty gap or a fingerprint key, position 10 shows 0 and position 11 is a delete key.
 * getItemViewType picks the cell kind from the position and the fingerprint flag,
 * onCreateViewHolder inflates the matching layout and onBindViewHolder fills it. Taps leave
 * through three listener interfaces set by the host; the adapter keeps no entered PIN.
 */
package com.talrevex.gallery.mainutil.lockviewpin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;
import app.grid.decor.GridItemStyle;

public class PinPadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Keypad values from insertGap; the digit for position p is numbers[p], with -1 at index 9 and
     * the last digit at index 10.
     */
    private int[] numbers;
    private GridItemStyle gridItemStyle;
    private ImageActionListener imageListener;
    private FingerprintListener fingerprintListener;
    private Context context;
    /**
     * Used together with the grid style's selection to decide whether the delete key shows.
     */
    private int imageCount;
    private boolean showFingerprint = false;
    private NumberListener numberListener;


    public PinPadAdapter(Context context) {
        this.context = context;
        this.numbers = insertGap(new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 0});
    }


    /**
     * Copies the first nine values, then writes -1 and the tenth value, so ten digits give eleven
     * entries; e.g. {1,…,9,0} becomes {1,…,9,-1,0}. With fewer than ten values no -1 is written
     * and the extra last slot stays 0.
     */
    private int[] insertGap(int[] input) {
        int[] output = new int[input.length + 1];
        for (int i = 0, j = 0; i < input.length; i++) {
            if (i < 9) {
                output[j++] = input[i];
            } else {
                output[j++] = -1; // Insert the "gap" after the first nine numbers, before the last one
                output[j] = input[i];
            }
        }
        return output;
    }

    public void setShowFingerprint(boolean value) {
        showFingerprint = value;
        // Position 9 changes view type when this flag flips, so it must be redrawn to swap the gap
        // for the fingerprint key or back.
        notifyItemChanged(9);
    }

    /**
     * Expects ten digits in display order, the last one going below the gap; the whole grid is
     * rebound because every label may change.
     */
    public void setNumbers(int[] numbers) {
        this.numbers = insertGap(numbers);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 is the fingerprint key, 1 the delete key at the last position and 0 a digit
        // button; without the fingerprint, position 9 stays type 0 and is hidden when bound.
        if (position == 9 && showFingerprint) return 2;
        return position == getItemCount() - 1 ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        RecyclerView.ViewHolder viewHolder;
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.layout_pg_number_item, parent, false);
            viewHolder = new NumberViewHolder(view);
        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.layout_pg_finger_item, parent, false);
            viewHolder = new FingerprintViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.layout_pg_delete_item, parent, false);
            viewHolder = new DeleteViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 0) {
            NumberViewHolder numberViewHolder = (NumberViewHolder) holder;
            bindNumberViewHolder(numberViewHolder, position);
        } else if (holder.getItemViewType() == 1) {
            DeleteViewHolder deleteViewHolder = (DeleteViewHolder) holder;
            bindDeleteViewHolder(deleteViewHolder);
        } else if (holder.getItemViewType() == 2) {
            FingerprintViewHolder fingerprintViewHolder = (FingerprintViewHolder) holder;
            bindFingerprintViewHolder(fingerprintViewHolder);
        }
    }

    private void bindDeleteViewHolder(DeleteViewHolder holder) {
        if (holder != null) {
            // setGridItemStyle must have been called before the delete key binds; the key shows
            // only when the style is selected and imageCount is above zero.
            if (gridItemStyle.isSelected() && imageCount > 0) {
                holder.deleteImage.setVisibility(View.VISIBLE);
            } else {
                holder.deleteImage.setVisibility(View.GONE);
            }
        }
    }

    private void bindNumberViewHolder(NumberViewHolder holder, int position) {
        if (holder != null) {
            // Position 9 holds the -1 gap, so its button is hidden rather than labelled.
            if (position == 9) {
                holder.button.setVisibility(View.GONE);
            } else {
                holder.button.setText(String.valueOf(numbers[position]));
                holder.button.setVisibility(View.VISIBLE);
                // The tag carries the digit the click listener reports, and it is set on every
                // bind because holders are reused across positions.
                holder.button.setTag(numbers[position]);
            }
        }
    }

    private void bindFingerprintViewHolder(FingerprintViewHolder holder) {

    }

    @Override
    public int getItemCount() {
        return 12; // Total items: 0-9 numbers, gap, and "delete"
    }

    public void setGridItemStyle(GridItemStyle gridItemStyle) {
        this.gridItemStyle = gridItemStyle;
    }

    public void setImageListener(ImageActionListener listener) {
        this.imageListener = listener;
    }

    public void setFingerprintListener(FingerprintListener listener) {
        this.fingerprintListener = listener;
    }

    public void setNumberListener(NumberListener listener) {
        this.numberListener = listener;
    }

    public class NumberViewHolder extends RecyclerView.ViewHolder {
        MaterialButton button;

        public NumberViewHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.button);
            // Set up the listener for clicks
            button.setOnClickListener(v -> {
                        if (numberListener != null) {
                            // Reads the digit stored as the tag by bindNumberViewHolder; nothing
                            // is reported while no NumberListener is set.
                            numberListener.onNumberClick((int) v.getTag());
                        }
                    }
            );
        }
    }

    public class FingerprintViewHolder extends RecyclerView.ViewHolder {
        ShapeableImageView fingerprintButton;

        public FingerprintViewHolder(View itemView) {
            super(itemView);
            fingerprintButton = itemView.findViewById(R.id.button);
            fingerprintButton.setOnClickListener(v -> {
                if (fingerprintListener != null) {
                    fingerprintListener.onFingerprintClick();
                }
            });

        }
    }

    public class DeleteViewHolder extends RecyclerView.ViewHolder {
        ShapeableImageView deleteImage;

        public DeleteViewHolder(View itemView) {
            super(itemView);
            deleteImage = itemView.findViewById(R.id.buttonImage);
            // Listeners are attached only if the style is selected and imageCount is positive when
            // this holder is created; later changes to either only alter the key's visibility on
            // rebind.
            if (gridItemStyle.isSelected() && imageCount > 0) {
                deleteImage.setOnClickListener(v -> {
                    if (imageListener != null) {
                        imageListener.onImageClick();
                    }
                });
                deleteImage.setOnLongClickListener(view -> {
                    if (imageListener != null) {
                        imageListener.onImageLongClick();
                    }
                    return true;
                });
            }
        }
    }

    public interface ImageActionListener {
        void onImageClick();

        void onImageLongClick();
    }

    public interface FingerprintListener {
        void onFingerprintClick();
    }

    public interface NumberListener {
        void onNumberClick(int number);
    }

    /**
     * Takes effect at the next bind of the delete key, since no change is signalled to the
     * RecyclerView.
     */
    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

}
