/*
 * Loads the word stickers once, in the constructor, from the words_photo array resource. Only
 * bitmap-backed entries are kept, and the list is exposed as read-only LiveData.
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
 * View-model class that stores a list of photos for words.
 */

public final class WordPhotosViewModel extends AndroidViewModel {

    private final MutableLiveData<List<StickerData>> wordPhotos;

    private TypedArray wordArray;

    private final String logTag = WordPhotosViewModel.class.getSimpleName();

    public WordPhotosViewModel(Application application) {

        super(application);

        // The array stays open just long enough for loadPhotos to copy the drawables out.
        this.wordArray = application.getResources().obtainTypedArray(ArrayIds.words_photo);

        this.wordPhotos = new MutableLiveData<List<StickerData>>(loadPhotos());
        // recycle must come after loadPhotos, because a released TypedArray can no longer be read.
        this.wordArray.recycle();
    }

    private List<StickerData> loadPhotos() {

        List<StickerData> wordList = new ArrayList<>();

        // A null drawable, a non-bitmap drawable or a null bitmap throws, and that entry is logged
        // and dropped. Six entries with two vector drawables give four stickers.
        for (int i = 0; i < wordArray.length(); i++)
            try {
                Drawable drawable = wordArray.getDrawable(i);
                Intrinsics.checkNotNull(drawable);
                Intrinsics.checkNotNull(((BitmapDrawable) drawable).getBitmap());

                wordList.add(new StickerData(drawable, null, 2, null));

            } catch (Exception e) {
                // String.valueOf turns a missing exception message into the text "null" for the
                // log.
                Log.e(logTag, String.valueOf(e.getMessage()));
            }

        return wordList;
    }

    public final LiveData<List<StickerData>> getWordPhotos() {
        return wordPhotos;
    }
}
