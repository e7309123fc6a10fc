/*
 * Builds PhotoViewModel for a folder search from stored values: the folder, three match options,
 * the hidden, date-sort and video flags, and an optional StatePair filter. A second constructor
 * takes a bit mask, replaces showVideos and filter with false and null when their bits are set,
 * and then delegates to the first. create answers only for PhotoViewModel exactly.
 */
package app.factory;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.folder.PhotoViewModel;
import app.settings.StatePair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchViewModelFactory implements ViewModelProvider.Factory {

    @NonNull
    private final Application application;

    @NonNull
    private final String folder;

    private boolean includeSubfolders;
    private boolean caseSensitive;
    private boolean matchWholeWord;
    private final boolean showHidden;
    private final boolean sortByDate;

    private final boolean showVideos;
    /**
     * This is null when no filter was given, or when bit 256 was set in the masked constructor.
     */
    @Nullable
    private final StatePair filter;


    public SearchViewModelFactory(@NonNull Application application, @NonNull String folder, boolean includeSubfolders, boolean caseSensitive,
                                  boolean matchWholeWord, boolean showHidden, boolean sortByDate,
                                  boolean showVideos, @Nullable StatePair filter) {

        this.application = application;
        this.folder = folder;
        this.includeSubfolders = includeSubfolders;
        this.caseSensitive = caseSensitive;
        this.matchWholeWord = matchWholeWord;
        this.showHidden = showHidden;
        this.sortByDate = sortByDate;
        this.showVideos = showVideos;
        this.filter = filter;
    }

    // Bits in $mask select default values for the trailing arguments.
    public SearchViewModelFactory(Application application, String folder, boolean includeSubfolders,
                                  boolean caseSensitive, boolean matchWholeWord, boolean showHidden, boolean sortByDate,
                                  boolean showVideos, StatePair filter, int $mask, DefaultConstructorMarker $constructor) {
        // Bit 128 (1<<7) selects the eighth parameter, showVideos, and bit 256 (1<<8) the ninth,
        // filter, counting application as the first. For example, $mask = 384 yields showVideos
        // false and filter null whatever was passed, while $mask = 128 resets only showVideos.
        // Other bits leave the earlier arguments as given.
        this(application, folder, includeSubfolders, caseSensitive, matchWholeWord, showHidden, sortByDate,
                (($mask & 128) != 0) ? false : showVideos, ($mask & 256) != 0 ? null : filter);
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        if (Intrinsics.areEqual(modelClass, PhotoViewModel.class)) {
            // The nine stored values go to PhotoViewModel in declaration order, and filter may be
            // null.
            return (T) new PhotoViewModel(application, folder, includeSubfolders, caseSensitive, matchWholeWord,
                    showHidden, sortByDate, showVideos, filter);
        }
        return ViewModelProvider.Factory.super.create(modelClass);
    }
}
