/*
 * Converts a caller-supplied TypedArray into a sticker list during construction. Unlike the photo
 * view-models, it accepts any non-null drawable, not only bitmaps. The array must still be open
 * when passed in, and recycling it is left to the code that obtained it.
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

public final class StickerArrayViewModel extends AndroidViewModel {

    private final MutableLiveData<List<StickerData>> stickers;

    private TypedArray stickerArray;

    private final String logTag;

    public StickerArrayViewModel(Application application, TypedArray stickerList) {

        super(application);

        /*
         * A sticker array is passed through the arguments.
         */
        this.stickerArray = stickerList;

        // logTag has to be set before loadStickers runs, because its catch block logs with it; in
        // the other order, failures would be logged with a null tag.
        this.logTag = StickerArrayViewModel.class.getSimpleName();

        // loadStickers reads stickerArray, so the array has to be assigned before this line.
        this.stickers = new MutableLiveData<List<StickerData>>(loadStickers());
    }

    private List<StickerData> loadStickers() {

        List<StickerData> stickerList = new ArrayList<>();

        // A null entry throws from checkNotNull, gets logged and is left out. Three entries with
        // one empty slot give two stickers.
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
