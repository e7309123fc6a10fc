/*
 * Loads the detail rows for one album item and shows them as a two-line list, with the label above
 * the value. load builds the rows on a shared background thread. It then swaps them into the
 * adapter and calls onLoaded, on the main thread. A null item or a runtime failure calls onError
 * there instead. The list shows whatever the last finished load put in place, and it is empty
 * before the first load.
 */
package info;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.album.AlbumItem;
import app.gallery.ExifUtil;
import app.gallery.ExifUtilKtKt;
import app.gallery.PhotoInfoUtils;

/**
 * Lists the details of one album item (size, date, dimensions, and the camera rows of a photo's
 * EXIF or a video's frame rate), read off the main thread and handed to the list and the callback on
 * the main thread.
 */
public final class AlbumInfoLoader extends RecyclerView.Adapter<AlbumInfoLoader.InfoHolder> {

    /**
     * The caller's side of a load. It supplies the context that the rows are built with, and it
     * hears back through onLoaded or onError on the main thread.
     */
    public interface LoadCallback {
        void onError();

        Context getContext();

        void onLoaded();
    }

    /**
     * This is static, so every loader shares one worker thread: loads run one at a time, in the
     * order they were requested.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private List<PhotoInfoUtils.InfoItem> items = new ArrayList<>();

    /**
     * The file (or its content uri) must be there to be described.
     */
    public boolean isAllowed(Context context, AlbumItem item) {
        // An item with a uri passes without any file check; otherwise its path has to name a
        // readable file.
        return item != null && (item.hasUri() || new File(item.getPath()).canRead());
    }

    /**
     * basicOnly keeps the size, date and dimensions rows and leaves out the EXIF and video rows.
     */
    public void load(AlbumItem item, boolean basicOnly, LoadCallback callback) {
        EXECUTOR.execute(() -> {
            if (item == null) {
                MAIN.post(callback::onError);
                return;
            }
            try {
                Context context = callback.getContext();
                List<PhotoInfoUtils.InfoItem> rows = new ArrayList<>();
                ExifInterface exif = null;
                // Only non-video items are read for EXIF. An unreadable file leaves exif null,
                // which drops the camera rows below but still lets the date and dimensions rows be
                // built.
                if (item.getType() != AlbumItem.VIDEO) {
                    try {
                        exif = ExifUtil.readExif(item.getPath());
                    } catch (IOException ignored) {
                    }
                }
                // Without a uri the size row is left out, and the list starts with the date.
                Uri uri = item.getUriBlocking(context);
                if (uri != null) {
                    rows.add(PhotoInfoUtils.fileSizeInfo(context, uri));
                }
                rows.add(PhotoInfoUtils.dateInfo(context, exif, item));
                rows.add(ExifUtilKtKt.retrieveDimensions(context, exif, item));
                // With basicOnly false, a video gets a frame rate row and a photo with EXIF gets
                // six camera rows. A full photo list therefore has up to nine rows.
                if (!basicOnly) {
                    if (item.getType() == AlbumItem.VIDEO) {
                        rows.add(PhotoInfoUtils.frameRateInfo(context, item));
                    } else if (exif != null) {
                        rows.add(PhotoInfoUtils.cameraModelInfo(context, exif));
                        rows.add(PhotoInfoUtils.apertureInfo(context, exif));
                        rows.add(PhotoInfoUtils.exposureInfo(context, exif));
                        rows.add(PhotoInfoUtils.focalLengthInfo(context, exif));
                        rows.add(PhotoInfoUtils.isoInfo(context, exif));
                        rows.add(PhotoInfoUtils.locationInfo(context, exif));
                    }
                }
                // The rows are swapped in on the main thread, where the adapter reads them, before
                // the callback is told.
                MAIN.post(() -> {
                    items = rows;
                    callback.onLoaded();
                });
            } catch (RuntimeException e) {
                MAIN.post(callback::onError);
            }
        });
    }

    @NonNull
    @Override
    public InfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InfoHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InfoHolder holder, int position) {
        PhotoInfoUtils.InfoItem item = items.get(position);
        holder.label.setText(item.getLabel());
        holder.value.setText(item.getValue());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class InfoHolder extends RecyclerView.ViewHolder {
        final TextView label;
        final TextView value;

        InfoHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(android.R.id.text1);
            value = itemView.findViewById(android.R.id.text2);
        }
    }
}
