/*
 * Reads the foods_photo array resource once in the constructor and turns each bitmap drawable into
 * a StickerData. The resulting list is set as the LiveData's initial value.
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
 * Loads the food photos as sticker data.
 */

public final class FoodPhotosViewModel extends AndroidViewModel {

    private final MutableLiveData<List<StickerData>> foodPhotos;

    private TypedArray foodArray;

    private final String logTag = FoodPhotosViewModel.class.getSimpleName();

    public FoodPhotosViewModel(Application application) {

        super(application);

        // The array is open only while the constructor runs.
        this.foodArray = application.getResources().obtainTypedArray(ArrayIds.foods_photo);

        // loadPhotos has to run before recycle, because it reads foodArray, and a recycled
        // TypedArray must not be used again.
        this.foodPhotos = new MutableLiveData<List<StickerData>>(loadPhotos());
        this.foodArray.recycle();
    }

    private List<StickerData> loadPhotos() {

        List<StickerData> foodList = new ArrayList<>();

        // An entry that is null, not a BitmapDrawable (ClassCastException) or has a null bitmap
        // throws and is skipped. A five-entry array with one vector drawable therefore yields four
        // stickers.
        for (int i = 0; i < foodArray.length(); i++)
            try {
                Drawable drawable = foodArray.getDrawable(i);
                Intrinsics.checkNotNull(drawable);
                Intrinsics.checkNotNull(((BitmapDrawable) drawable).getBitmap());

                foodList.add(new StickerData(drawable, null, 2, null));

            } catch (Exception e) {
                // String.valueOf makes an exception with no message log the text "null".
                Log.e(logTag, String.valueOf(e.getMessage()));
            }

        return foodList;
    }

    public final LiveData<List<StickerData>> getFoodPhotos() {
        return foodPhotos;
    }
}
