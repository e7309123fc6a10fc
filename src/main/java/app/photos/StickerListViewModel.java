/*
 * Converts a caller-supplied TypedArray into a sticker list during construction, accepting any
 * non-null drawable. The array is read only within the constructor, so it must be open on entry.
 * Recycling it stays with the caller.
 */
package app.photos;

import android.app.Application;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.model.StickerData;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Loads stickers from the given typed array.
 */

public final class StickerListViewModel extends AndroidViewModel {

    private final MutableLiveData<List<StickerData>> stickers;

    private TypedArray stickerArray;

    /**
     * A field initializer runs right after super and before the constructor body, so the tag is
     * set before loadStickers uses it.
     */
    private final String logTag = StickerListViewModel.class.getSimpleName();

    public StickerListViewModel(Application application, TypedArray stickerListArg) {

        super(application);

        /*
         * A sticker array is passed through the arguments.
         */
        this.stickerArray = stickerListArg;

        // stickerArray has to be assigned before this call, since loadStickers iterates over it.
        this.stickers = new MutableLiveData<List<StickerData>>(loadStickers());
    }

    private List<StickerData> loadStickers() {

        List<StickerData> stickerList = new ArrayList<>();

        // Entries that yield a null drawable throw, are logged and are skipped, so the result
        // holds only the usable entries in array order.
        for (int i = 0; i < stickerArray.length(); i++)
            try {
                Drawable drawable = stickerArray.getDrawable(i);
                Intrinsics.checkNotNull(drawable);

                stickerList.add(new StickerData(drawable, null, 2, null));

            } catch (Exception e) {
                Log.e(logTag, String.valueOf(e.getMessage()));
            }

        return stickerList;
    }

    public final LiveData<List<StickerData>> getStickers() {
        return stickers;
    }
}
