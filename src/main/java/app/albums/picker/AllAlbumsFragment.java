package app.albums.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.album.AlbumItem;
import app.album.FolderItem;
import app.album.holder3.PathAndView;
import app.callbacks.ItemsCallback;
import app.folder.ExpandState;
import app.folder.ExpandViewModel;
import com.google.android.material.transition.MaterialContainerTransform;
import com.google.android.material.transition.MaterialElevationScale;
import com.google.android.material.transition.MaterialArcMotion;
import app.ui.activityutils.ActivityUtilsKt;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * A fragment that displays all albums and allows for the expansion of albums.
 * The picking options it receives are passed on to the albums it shows.
 * <p>
 * This creates an instance of {@link AlbumsFragment} to display all albums, if
 * an album is selected, a new instance of {@link AlbumsFragment} is created
 * to display all photos beneath the selected album.
 */
public final class AllAlbumsFragment extends BaseFragment implements ItemsCallback {

    public static final Factory FACTORY = new Factory(null);
    private boolean hasImage = true;
    private boolean hasVideo = true;
    private boolean pickPhotos;
    private boolean allowMultiple;

    // view model containing the current expand state
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExpandViewModel.class), new ViewModelStoreProvider(this), new CreationExtrasProvider(null, this),
            new ViewModelFactoryProvider(this));

    // method called once the view of this fragment has been created
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // reads the arguments to tell whether photos should be picked, whether
        // multiple selection is supported and which media types are shown
        Bundle arguments = getArguments();
        // The options are read again on every view creation. Without arguments, picking and
        // multi-select are off and both media types are shown.
        pickPhotos = arguments != null ? arguments.getBoolean("PICK_PHOTOS", false) : false;
        Bundle bundle = getArguments();
        allowMultiple = bundle != null ? bundle.getBoolean("android.intent.extra.ALLOW_MULTIPLE", false) : false;
        Bundle bundle2 = getArguments();
        hasImage = bundle2 != null ? bundle2.getBoolean("hasImage", true) : true;
        Bundle bundle3 = getArguments();
        hasVideo = bundle3 != null ? bundle3.getBoolean("hasVideo", true) : true;

        // adds our initial albums fragment if there is no saved state
        if (savedInstanceState == null) {
            // starts a child transaction with a fresh albums fragment
            FragmentTransaction childFragmentManager = getChildFragmentManager().beginTransaction();
            // The root listing gets an empty name, no folders and the options read above.
            Fragment newInstance = AlbumsFragment.Companion.newInstance("", new FolderItem[0], pickPhotos, allowMultiple, hasImage, hasVideo);

            // sets the fragment's transitions when compact mode is enabled
            if (ActivityUtilsKt.isCompactModeEnabled(requireActivity())) {
                newInstance.setExitTransition(new MaterialElevationScale(false));
                newInstance.setReenterTransition(new MaterialElevationScale(true));
            }

            childFragmentManager.setPrimaryNavigationFragment(newInstance);
            childFragmentManager.replace(R.id.fragmentContainer, newInstance).commit();
        } else if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            // On a restore no child is added. When the back stack is not empty, the expand state is set
            // back to expand-able.
            setExpandable();
        }
    }

    // method called when an album should be expanded to display all images
    @Override
    public void onItemsLoaded(ArrayList<PathAndView> mapPathAndView, FolderItem album, Map<String, Integer> pathAndCount) {
        Intrinsics.checkNotNullParameter(mapPathAndView, "mapPathAndView");
        Intrinsics.checkNotNullParameter(album, "album");
        // The state is set before the transaction is built, so it is already expand-able when the
        // new fragment shows.
        setExpandable();
        FragmentTransaction childFragmentManager = getChildFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager.beginTransaction()");

        // updates views to be animated
        if (ActivityUtilsKt.isCompactModeEnabled(requireActivity())) {
            childFragmentManager.setReorderingAllowed(true);
            // Each view is paired with its path as its shared-element name. The entering fragment
            // needs views with the same transition names for the animation to link up.
            for (PathAndView pathAndView : mapPathAndView) {
                childFragmentManager.addSharedElement(pathAndView.getView(), pathAndView.getPath());
            }
        }

        AlbumsFragment.Companion companion = AlbumsFragment.Companion;
        String name = album.getPath();
        Intrinsics.checkNotNullExpressionValue(name, "album.path");

        // Each path becomes its own one-entry folder named after its parent directory. For
        // example, "/a/b/c.jpg" gives folder "/a/b" holding that file. The capacity equals the
        // list size.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(mapPathAndView, 10));
        for (PathAndView pathAndView : mapPathAndView) {
            FolderItem albumItem = new FolderItem();
            albumItem.withPath(new File(pathAndView.getPath()).getParent());
            albumItem.getEntries().add(AlbumItem.Companion.fromFilePath(pathAndView.getPath()));
            arrayList.add(albumItem);
        }

        // The album path is both the new fragment's name and, below, its back-stack entry name.
        Fragment newInstance = companion.newInstance(name, (FolderItem[]) arrayList.toArray(new FolderItem[0]), pickPhotos, allowMultiple, hasImage, hasVideo);

        // sets up the shared transition when compact mode is enabled
        if (ActivityUtilsKt.isCompactModeEnabled(requireActivity())) {
            MaterialContainerTransform transitionSet = new MaterialContainerTransform();

            transitionSet.setDrawingViewId(R.id.fragmentContainer);
            // Colour 0 is fully transparent, so nothing is dimmed behind the container during the
            // transition.
            transitionSet.setScrimColor(0);
            transitionSet.setPathMotion(new MaterialArcMotion());
            transitionSet.setStartViewId(R.id.recyclerView);
            transitionSet.setEndViewId(R.id.recyclerView);
            newInstance.setEnterTransition(new MaterialElevationScale(true));
            newInstance.setSharedElementEnterTransition(transitionSet);
        }

        // shows the new fragment in the container and adds it to the back stack
        childFragmentManager.replace(R.id.fragmentContainer, newInstance).addToBackStack(album.getPath()).commit();
    }

    // pops the child back stack on back navigation when it has entries
    @Override
    public boolean allowsBackNavigation() {
        // Back is handled here while the back stack is not empty, and the state returns to collapse-able.
        // Otherwise the base class decides.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            getViewModel().getExpandState().setValue(ExpandState.COLLAPSE_ABLE);
            return true;
        }
        return super.allowsBackNavigation();
    }

    /**
     * Resolved lazily from the activity's store, so the expand state is shared with other
     * fragments of that activity.
     */
    private final ExpandViewModel getViewModel() {
        return (ExpandViewModel) viewModel.getValue();
    }

    private final void setExpandable() {
        getViewModel().getExpandState().setValue(ExpandState.EXPAND_ABLE);
    }

    // creates the view for this fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot stays false because the fragment machinery attaches the returned view
        // itself.
        return inflater.inflate(R.layout.fragment_pg_albums_all, container, false);
    }

    /**
     * A factory class meant to create instances of [AllAlbumsFragment] with vital
     * arguments passed in.
     */
    public static final class Factory {

        private Factory() {
        }

        /**
         * Kotlin-style constructor. The marker is ignored and only the private constructor runs.
         */
        public /* synthetic */ Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        // creates an instance of the [AllAlbumsFragment] prebundled with the options needed
        public final AllAlbumsFragment newInstance(boolean pickPhotos, boolean allowMultiple, boolean hasImage, boolean hasVideo) {
            AllAlbumsFragment fragment = new AllAlbumsFragment();
            Bundle args = new Bundle();
            args.putBoolean("PICK_PHOTOS", pickPhotos);
            args.putBoolean("android.intent.extra.ALLOW_MULTIPLE", allowMultiple);
            args.putBoolean("hasImage", hasImage);
            args.putBoolean("hasVideo", hasVideo);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
