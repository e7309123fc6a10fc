/*
 * Shows the contents of one media folder as a grid, and can also act as a picker. Two view models
 * are created lazily through ViewModelLazy: AlbumFolderViewModel with a fixed all-albums factory,
 * and FolderViewModel, whose factory reads the folder path and the pick, image and video flags
 * from this activity. onCreate sets those flags from the intent before reading folderViewModel,
 * because the factory captures their values when the view model is first built. The filtered item
 * list from FolderViewModel flows through a LiveData observer into AlbumAdapter. A banner is
 * requested once an app config arrives while the network is available.
 */
package com.talrevex.gallery.mainui;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdBannerActivity;
import app.ads2.AppConfigLiveData;
import app.ads2.AppPreferences;
import app.ads2.LiveDataKt;
import app.album.FolderItem;
import app.albums.AlbumAdapter;
import app.dialog.SelectItemDialog;
import app.factory.AlbumViewModelFactory;
import app.factory.FolderViewModelFactory;
import app.folder.AlbumFolderViewModel;
import app.folder.FolderViewModel;
import app.gallery.AlbumType;
import app.gallery.GridSpacingDecoration;
import app.gallery.StorageUtils;
import app.ui.activityutils.ActivityUtilsKt;
import app.ui.activityutils.AttributeResolver;
import app.ui.activityutils.DimensionUtils;

import com.talrevex.gallery.ads.AdManager;
import com.talrevex.gallery.ads.AppConfig;
import com.talrevex.gallery.mainui.mainwidget.mainfastscroll.PGFastScrollRecyclerView;
import com.google.android.material.textview.MaterialTextView;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.RangesKt;

import java.io.File;
import java.util.List;

public final class FolderActivity extends AdBannerActivity implements SelectItemDialog.SelectListener {


    /**
     * Holds createIntent, which builds the intent that opens this screen for a given folder path.
     */
    public static final FolderActivity.Companion companion = new FolderActivity.Companion(null);

    /**
     * Set in onCreate from the intent action; read by the folder view model factory, the adapter
     * and the pick-mode padding.
     */
    private boolean pickMode;
    private boolean allowMultiple;
    private PGFastScrollRecyclerView fastScrollRecyclerView;

    private AlbumAdapter adapter;
    /**
     * Resolved on first read from the FOLDER_PATH extra, so it needs the intent and must not be
     * read during construction.
     */
    private final Lazy folderPath;
    /**
     * ViewModelLazy for AlbumFolderViewModel; its factory and store suppliers run only the first
     * time the value is read.
     */
    private final Lazy mainViewModel;
    private final Lazy folderViewModel;

    /**
     * Both default to true, matching the defaults onCreate uses when the intent lacks the hasImage
     * or hasVideo extra.
     */
    private boolean hasImage = true;
    private boolean hasVideo = true;

    public FolderActivity() {
        // Builds the AlbumFolderViewModel factory from the application and the fixed
        // AllWithGroupAlbum type. It runs only at first access, by which time the activity must be
        // attached to its application.
        final class AlbumFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
            @Override
            public final ViewModelProvider.Factory invoke() {
                Application application = getSelfActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
                AlbumType.AllWithGroupAlbum allWithGroup = AlbumType.AllWithGroupAlbum.INSTANCE;
                return new AlbumViewModelFactory(application, allWithGroup, true, true, true, false);
            }

            AlbumFactoryProvider() {
                super(0);
            }
        }

        AlbumFactoryProvider albumFactory = new AlbumFactoryProvider();

        // Creation is deferred. At first access, ViewModelLazy asks the store supplier, this
        // factory provider and the extras supplier in turn. The null producer makes the activity's
        // default extras apply.
        mainViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AlbumFolderViewModel.class), new ActivityViewModelStoreSupplier(this), albumFactory, new ActivityCreationExtrasSupplier(null, this));
        final class FolderPathProvider extends Lambda<String> implements Function0<String> {

            FolderPathProvider() {
                super(0);
            }


            @Override
            public final String invoke() {
                final String stringExtra = getIntent().getStringExtra("FOLDER_PATH");
                // Without FOLDER_PATH the screen falls back to the all-media path. Its last
                // segment, "All Medias", then becomes the title.
                if(stringExtra != null) {
                    return stringExtra;
                }else{
                    return "ALL_SINGLE_FOLDER_PATH/All Medias";
                }
            }
        }

        // LazyKt.lazy is synchronized by default, so the intent extra is read at most once even if
        // two threads race.
        folderPath = LazyKt.lazy(new FolderPathProvider());

        // Reads the path and three flags through the static accessors at first access. If this
        // runs before onCreate sets the flags, the field defaults (false, true, true) go into the
        // factory instead.
        final class FolderFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

            @Override
            public final ViewModelProvider.Factory invoke() {
                Application application = getSelfActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
                String path = folderPathOf(FolderActivity.this);
                Intrinsics.checkNotNullExpressionValue(path, "folderPath");
                boolean isPicker = isPickModeOf(FolderActivity.this);
                boolean hasImage = hasImageOf(FolderActivity.this);
                boolean hasVideo = hasVideoOf(FolderActivity.this);
                return new FolderViewModelFactory(application, path, isPicker, hasImage, hasVideo);
            }

            FolderFactoryProvider() {
                super(0);
            }

        }

        // Uses the Alt suppliers, which behave the same as the ones for mainViewModel but are
        // separate objects bound to this activity.
        folderViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(FolderViewModel.class), new ActivityViewModelStoreSupplierAlt(this), new FolderFactoryProvider(), new ActivityCreationExtrasSupplierAlt(null, this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Call the superclass onCreate method.
        super.onCreate(savedInstanceState);

        // Captured so the back-button lambda can pass this activity to onBackClicked.
        final FolderActivity instance = this;
        // Set the content view for this activity to the layout defined in `activity_pg_folder.xml`.

        setContentView(R.layout.activity_pg_folder);

        initHelper();
        ActivityUtilsKt.enableShortEdgeCutout(this);

        // The ad path runs only when the network is available and stored preferences exist;
        // otherwise no banner is requested.
        if (StorageUtils.isNetworkAvailable(this)) {

            final SharedPreferences appPrefs = AppPreferences.INSTANCE.getPreferencesOrNull();

            if (appPrefs != null) {
                // Its Boolean result goes back to observeUntil: false only for a null config, and
                // true for any non-null config, whether or not it carries banner settings.
                final class BannerConfigHandler extends Lambda<Boolean> implements Function1<AppConfig, Boolean> {

                    BannerConfigHandler() {
                        super(1);
                    }

                    @Override
                    public final Boolean invoke(final AppConfig config) {
                        if (config != null) {
                            AppConfig.Banner banners = config.getBanners();
                            if (banners != null) {
                                final FolderActivity self = FolderActivity.this;
                                // The container lookup assumes llAdContainer exists in this layout
                                // and is a LinearLayout; the cast below depends on that.
                                final View adContainer = self.findViewById(R.id.llAdContainer);
                                Intrinsics.checkNotNullExpressionValue(adContainer, "findViewById(R.id.llAdContainer)");
                                self.loadBannerAd((LinearLayout) adContainer, banners, 5);
                            }
                            return true;
                        }
                        return false;
                    }
                }

                // AppConfigLiveData is built from the stored preferences and observed with this
                // activity as the lifecycle owner.
                LiveDataKt.observeUntil(new AppConfigLiveData(appPrefs), this, new BannerConfigHandler());
            }
        }
        // Retrieve the 'pickMode' flag from the incoming intent.
        // 'pickMode' is true if the intent's action is "PICK_PHOTOS".
        pickMode = getIntent().getAction() != null && Intrinsics.areEqual(getIntent().getAction(), "PICK_PHOTOS");

        // Retrieve the 'allowMultiple' flag from the incoming intent.
        // 'allowMultiple' is true if the 'android.intent.extra.ALLOW_MULTIPLE' key is present and true in the intent's extras.
        allowMultiple = getIntent().getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);

        // Retrieve the 'hasImage' flag from the incoming intent. Defaults to 'true' if not present.
        hasImage = getIntent().getBooleanExtra("hasImage", true);
        // Retrieve the 'hasVideo' flag from the incoming intent. Defaults to 'true' if not present.
        hasVideo = getIntent().getBooleanExtra("hasVideo", true);

        // Find the view with the ID `selectFragment`.
        final View selectFragmentView = findViewById(R.id.selectFragment);
        // If 'selectFragmentView' is not null, set its visibility.
        // The view will be visible if 'pickMode' is true AND 'allowMultiple' is true.
        // Otherwise, it will be gone.
        if (selectFragmentView != null) {
            // The multi-select control is shown only when both flags are set, so a single-pick
            // intent hides it just like browse mode does.
            boolean isAllowVisible = pickMode && allowMultiple;
            selectFragmentView.setVisibility(isAllowVisible ? View.VISIBLE : View.GONE);
        }
        // The lookup result is used without a null check, so the layout must contain imvBack.
        findViewById(R.id.imvBack)
                .setOnClickListener((v) -> onBackClicked(instance, v));

        final MaterialTextView tvScreenName = (MaterialTextView) findViewById(R.id.txvTitleMain);
        // The title is the folder path's last segment; for example, "/storage/DCIM/Camera" shows
        // "Camera".
        tvScreenName.setText(new File(getFolderPath()).getName());

        fastScrollRecyclerView = findViewById(R.id.recyclerView);

        // Extra bottom padding of 100dp, converted to pixels for this context, is added only in
        // pick mode; other modes keep the layout's padding.
        if (pickMode && fastScrollRecyclerView != null) {
            final Context hostContext = getHostContext();
            Intrinsics.checkNotNullExpressionValue(hostContext, "requireContext()");
            int px = DimensionUtils.dpToPx(100.0f, hostContext);
            fastScrollRecyclerView.setPadding(0, 0, 0, px);
        }

        final Context hostContext = getHostContext();
        Intrinsics.checkNotNullExpressionValue(hostContext, "requireContext()");
        // The column count is one less than the resolved value but never below 1. For example, 4
        // gives 3 and 1 gives 1. The same count drives the grid, the full-row spans and the
        // spacing.
        int activityRes = RangesKt.coerceAtLeast(AttributeResolver.getColumnCount(hostContext) - 1, 1);

        // This read of folderViewModel comes after the flags are set above, so if its factory runs
        // now, it captures the intent's values.
        adapter = new AlbumAdapter(pickMode,
                allowMultiple,
                getFolderViewModel().isRegularFolder(),
                AlbumsChangeCallback.instance,
                null,
                AlbumClickCallback.instance);

        if (fastScrollRecyclerView != null) {
            fastScrollRecyclerView.setAdapter(adapter);
        }

        if (fastScrollRecyclerView != null) {
            final FolderActivity self = this;
            final Context context = self.getHostContext();

            // The grid has activityRes columns; the lookup below lets certain entries take a whole
            // row.
            GridLayoutManager layoutManager = new GridLayoutManager(context, activityRes);
            // Reads the adapter field on every call, so it follows each new list the adapter
            // receives. A position outside the current list, or an entry without a path, takes one
            // column.
            final class FolderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
                @Override
                public int getSpanSize(final int position) {
                    AlbumAdapter currentAdapter = adapter;
                    final String path;
                    if (currentAdapter != null) {
                        final List<FolderItem> currentList = currentAdapter.getCurrentList();
                        final FolderItem currentMap = currentList != null
                                ? (FolderItem) CollectionsKt.getOrNull(currentList, position)
                                : null;
                        if (currentMap != null) {
                            path = currentMap.getPath();
                        } else {
                            path = null;
                        }
                    } else {
                        path = null;
                    }

                    if (path != null) {
                        // A Java string switch: the hash selects a case, then equals confirms it,
                        // because different strings can share a hash. The favourite, recycle-bin
                        // and video entries span all columns, for example 3 when activityRes is 3.
                        switch (path.hashCode()) {
                            case -1684480381: {
                                if (path.equals("FAVOURITE/Favourite")) {
                                    return activityRes;
                                }
                                return 1;
                            }
                            case -1406834936: {
                                if (path.equals("RECYCLE_BIN/RecycleBin")) {
                                    return activityRes;
                                }
                                return 1;
                            }
                            case -684241121: {
                                if (path.equals("VIDEO_ALBUMS/Videos")) {
                                    return activityRes;
                                }
                                return 1;
                            }
                            default:
                                return 1;
                        }
                    } else {
                        return 1;
                    }
                }
            }
            layoutManager.setSpanSizeLookup(new FolderSpanSizeLookup());
            fastScrollRecyclerView.setLayoutManager(layoutManager);
        }


        if (fastScrollRecyclerView != null) {
            // Spacing of 30 between the grid items
            GridSpacingDecoration itemDecoration = new GridSpacingDecoration(activityRes, 30, true);

            // The decoration uses the same column count as the layout manager, so spacing lines up
            // with the actual grid.
            fastScrollRecyclerView.addItemDecoration(itemDecoration);
        }

        RecyclerView.ItemAnimator itemAnimator = null;
        if (fastScrollRecyclerView != null) {
            itemAnimator = fastScrollRecyclerView.getItemAnimator();
        }
        DefaultItemAnimator defaultAnimator;
        if (itemAnimator instanceof DefaultItemAnimator) {
            defaultAnimator = (DefaultItemAnimator) itemAnimator;
        } else {
            defaultAnimator = null;
        }
        if (defaultAnimator != null) {
            // Turning off change animations stops items from cross-fading when their content
            // updates; an animator that is not a DefaultItemAnimator is left as it is.
            defaultAnimator.setSupportsChangeAnimations(false);
        }
        // Set up the listener for the adapter to display albums.
        observeAlbums();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return to this screen from another one.
        AdManager.INSTANCE.showAdFor(9);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Sets only FOLDER_PATH. With no pick action and no flag extras, a screen opened this way
         * is in browse mode, with both images and videos on.
         */
        public final Intent createIntent(final Context context, final String folderPath) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(folderPath, "folderPath");
            Intent intent = new Intent(context, FolderActivity.class);
            intent.putExtra("FOLDER_PATH", folderPath);
            return intent;
        }
    }

    /**
     * Implements the SelectListener callback with no action.
     */
    @Override
    public void onSelectionMade() {
    }

    private FolderViewModel getFolderViewModel() {
        // The first call triggers FolderFactoryProvider through ViewModelLazy; later calls return
        // the same cached view model.
        return (FolderViewModel) folderViewModel.getValue();
    }

    private String getFolderPath() {
        return (String) folderPath.getValue();
    }


    /**
     * Static accessors that let the local factory and observer classes read this activity's
     * private state.
     */
    public static final String folderPathOf(final FolderActivity activity) {
        return activity.getFolderPath();
    }

    public static final boolean hasImageOf(final FolderActivity activity) {
        return activity.hasImage;
    }

    public static final boolean hasVideoOf(final FolderActivity activity) {
        return activity.hasVideo;
    }

    public static final boolean isPickModeOf(final FolderActivity activity) {
        return activity.pickMode;
    }

    public static final AlbumAdapter adapterOf(final FolderActivity activity) {
        return activity.adapter;
    }

    // Sets up an observer to display albums when available.
    private void observeAlbums() {
        // getFilteredPhotos may return null; then nothing is observed and no list reaches the
        // adapter.
        LiveData<? extends List<FolderItem>> photos = getFolderViewModel().getFilteredPhotos();

        if (photos != null) {
            final class AlbumsObserver extends Lambda implements Function1 {
                AlbumsObserver() {
                    super(1);
                }

                @Override
                public Object invoke(Object p1) {
                    // Each LiveData emission is cast to a FolderItem list before it is handed to
                    // the adapter.
                    displayAlbums((List<FolderItem>) p1);
                    return Unit.INSTANCE;
                }

                public final void displayAlbums(final List<? extends FolderItem> albums) {
                    // The adapter is read through adapterOf when each list is delivered, so a null
                    // adapter drops that update instead of failing.
                    final AlbumAdapter currentAdapter = adapterOf(FolderActivity.this);
                    if (currentAdapter != null) {
                        currentAdapter.submitAlbums(albums);
                    }
                }
            }

            final AlbumsObserver observerLogic = new AlbumsObserver();
            // FunctionObserver wraps the Kotlin function for LiveData. Observing with this
            // activity means lists arrive only while it is active, and the observer is removed
            // when it is destroyed.
            photos.observe(this, new FunctionObserver(observerLogic));
        }
    }

    private static final void onBackClicked(FolderActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Routes the back button through the dispatcher, so registered back callbacks handle it
        // the same way as a system back press.
        this$0.getOnBackPressedDispatcher().onBackPressed();
    }
}
