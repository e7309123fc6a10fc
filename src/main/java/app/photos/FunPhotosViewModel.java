/*
 * Builds the fun sticker list in the constructor from the fun_photo array resource, keeping only
 * entries backed by a bitmap, and exposes the list through read-only LiveData.
 */
package app.photos;

import android.app.Application;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.model.StickerData;

import java.util.ArrayList;
import java.util.List;

import app.launch.ArrayIds;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a view-model to load and store fun photos.
 */

public final class FunPhotosViewModel extends AndroidViewModel {

    private final MutableLiveData<List<StickerData>> funPhotos;

    private TypedArray funArray;

    private final String logTag = FunPhotosViewModel.class.getSimpleName();

    public FunPhotosViewModel(Application application) {

        super(application);

        this.funArray = application.getResources().obtainTypedArray(ArrayIds.fun_photo);

        // The entries are copied into StickerData before recycle, since the TypedArray must not be
        // read after it is released.
        this.funPhotos = new MutableLiveData<List<StickerData>>(loadPhotos());
        this.funArray.recycle();
    }

    private List<StickerData> loadPhotos() {

        List<StickerData> funList = new ArrayList<>();

        // Each failing entry is logged and skipped rather than ending the loop. Null drawables,
        // non-bitmap drawables and null bitmaps all fail, so the list can be shorter than the
        // array.
        for (int i = 0; i < funArray.length(); i++)
        try {
            Drawable drawable = funArray.getDrawable(i);
            Intrinsics.checkNotNull(drawable);
            // The cast throws ClassCastException for drawables such as vectors or shapes, and that
            // failure is what excludes them.
            Intrinsics.checkNotNull(((BitmapDrawable) drawable).getBitmap());

            funList.add(new StickerData(drawable, null, 2, null));

        } catch (Exception e) {
            // An exception without a message is logged as the text "null" instead of passing a
            // null message.
            Log.e(logTag, String.valueOf(e.getMessage()));
        }

        return funList;
    }

    /**
     * Returns the loaded fun photos.
     */
    public final LiveData<List<StickerData>> getFunPhotos() {
        return funPhotos;
    }
}
