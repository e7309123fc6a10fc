/*
 * Supplies observable folder-item lists for one virtual folder path, using a face source and an
 * album source that are each built only when first needed. Each public getter forces its own lazy
 * LiveData once, building it from the grouped and sorted flags as they are at that moment and from
 * the view-model's coroutine context. getFilteredPhotos picks its source from the path: People,
 * Places, or any path under the groups prefix, whose album result is unwrapped through
 * ItemsExtractor. The anonymous initialisers reach private state through the static accessors.
 */
package app.folder;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import app.album.FolderItem;
import app.album.source.AlbumDataSource;
import app.album.source.AlbumWithOther;
import app.album.source.FaceDataSource;
import app.gallery.AlbumType;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FolderViewModel extends AndroidViewModel {

    /**
     * Fixed per instance; it decides which branch getFilteredPhotos takes and what isRegularFolder
     * returns.
     */
    private final String folderPath;

    /**
     * Read only when a lazy list is first built, so the list keeps whatever value the flag had at
     * that moment.
     */
    private boolean grouped;

    private final boolean includeSubfolders;

    private boolean sorted;

    /**
     * Each Lazy below holds a single LiveData created on first getValue and returned unchanged on
     * every later call.
     */
    private final Lazy allFaces;

    private final Lazy faceRepoLazy;

    private final Lazy filteredPhotos;

    private final Lazy groupRepoLazy;

    private final Lazy peoplePhotos;

    private final Lazy placePhotos;

    public FolderViewModel(Application application, String folderPath, boolean includeSubfolders, boolean grouped, boolean sorted) {

        super(application);

        this.folderPath = folderPath;
        this.includeSubfolders = includeSubfolders;
        this.grouped = grouped;
        this.sorted = sorted;

        // A path that never reaches the groups branch never constructs the album source, and a
        // view-model whose lists are never read builds neither source.
        this.faceRepoLazy = LazyKt.lazy(new FaceRepoFactory(application));
        this.groupRepoLazy = LazyKt.lazy(new GroupRepoFactory(application));

        this.allFaces = LazyKt.lazy(new Function0<LiveData<List<FolderItem>>>() {
            @Override
            public final LiveData<List<FolderItem>> invoke() {
                // The view-model scope's context ties the loading work to this view-model, and
                // viewModelScope is cancelled when the view-model is cleared.
                return FolderViewModel.faceRepoOf(FolderViewModel.this).getMatchFaceGroup(FolderViewModel.isGroupedOf(FolderViewModel.this), FolderViewModel.isSortedOf(FolderViewModel.this), ViewModelKt.getViewModelScope(FolderViewModel.this).getCoroutineContext());
            }
        });

        // For a path matching none of the three cases the lazy value is null, so callers of
        // getFilteredPhotos must handle a null LiveData.
        this.filteredPhotos = LazyKt.lazy(new Function0<LiveData<? extends List<FolderItem>>>() {
            @Override
            public final LiveData<? extends List<FolderItem>> invoke() {
                // This is an exact match. It makes the same call as peoplePhotos, but the result
                // is a separate LiveData instance.
                if (Intrinsics.areEqual(getFolderPath(), "AI_FACE/People")) {
                    return FolderViewModel.faceRepoOf(FolderViewModel.this).getAllFaces(FolderViewModel.isGroupedOf(FolderViewModel.this), FolderViewModel.isSortedOf(FolderViewModel.this), true, ViewModelKt.getViewModelScope(FolderViewModel.this).getCoroutineContext());
                }

                else if (Intrinsics.areEqual(getFolderPath(), "AI_FACE/Places")) {
                    return FolderViewModel.faceRepoOf(FolderViewModel.this).getAllPlaces(true);
                }

                else if (kotlin.text.StringsKt.startsWith(getFolderPath(), "AI_GROUP_PATH/Groups", false)) {
                    final LiveData<AlbumWithOther> observeAlbumItems = FolderViewModel.groupRepoOf(FolderViewModel.this).getAlbumsByType(new AlbumType.PathAlbum(getFolderPath()), FolderViewModel.isGroupedOf(FolderViewModel.this), FolderViewModel.isSortedOf(FolderViewModel.this), true, ViewModelKt.getViewModelScope(FolderViewModel.this).getCoroutineContext(), false);
                    // On every emission the AlbumWithOther is mapped to just its album item list.
                    return Transformations.map(observeAlbumItems, ItemsExtractor.INSTANCE);
                }

                else
                    return null;
            }});

        this.peoplePhotos = LazyKt.lazy(new Function0<LiveData<List<FolderItem>>>() {
            @Override
            public final LiveData<List<FolderItem>> invoke() {
                return FolderViewModel.faceRepoOf(FolderViewModel.this).getAllFaces(FolderViewModel.isGroupedOf(FolderViewModel.this), FolderViewModel.isSortedOf(FolderViewModel.this), true, ViewModelKt.getViewModelScope(FolderViewModel.this).getCoroutineContext());
            }});

        this.placePhotos = LazyKt.lazy(new Function0<LiveData<List<FolderItem>>>() {
            @Override
            public final LiveData<List<FolderItem>> invoke() {
                return FolderViewModel.faceRepoOf(FolderViewModel.this).getAllPlaces(true);
            }});
    }

    /**
     * These static accessors let the anonymous lazy initialisers read private fields and helpers.
     */
    public static final FaceDataSource faceRepoOf(FolderViewModel viewModel) {
        return viewModel.faceRepo();
    }

    public static final boolean isGroupedOf(FolderViewModel viewModel) {
        return viewModel.grouped;
    }

    public static final boolean isSortedOf(FolderViewModel viewModel) {
        return viewModel.sorted;
    }

    public static final AlbumDataSource groupRepoOf(FolderViewModel viewModel) {
        return viewModel.groupRepo();
    }

    /**
     * The first call constructs the FaceDataSource through FaceRepoFactory, and every later call
     * returns that same instance.
     */
    private FaceDataSource faceRepo() {
        return (FaceDataSource) faceRepoLazy.getValue();
    }

    private AlbumDataSource groupRepo() {
        return (AlbumDataSource) groupRepoLazy.getValue();
    }

    public final String getFolderPath() {
        return folderPath;
    }

    public final LiveData<List<FolderItem>> getPeoplePhotos() {
        return (LiveData<List<FolderItem>>) peoplePhotos.getValue();
    }

    /** The People and Places header rows (and the status folders) that the album list ends with. */
    public final LiveData<List<FolderItem>> getAllFaces() {
        return (LiveData<List<FolderItem>>) allFaces.getValue();
    }

    public final LiveData<List<FolderItem>> getPlacePhotos() {
        return (LiveData<List<FolderItem>>) placePhotos.getValue();
    }

    /**
     * The wildcard return type is needed because the groups branch produces ArrayList-typed
     * LiveData through the map.
     */
    public final LiveData<? extends List<FolderItem>> getFilteredPhotos() {
        return (LiveData<? extends List<FolderItem>>) filteredPhotos.getValue();
    }

    public final boolean isRegularFolder() {
        // This returns false only for the two exact face paths. A group path such as
        // "AI_GROUP_PATH/Groups/Trip" counts as regular.
        return !ArraysKt.contains(new String[]{"AI_FACE/People", "AI_FACE/Places"}, folderPath);
    }
}
