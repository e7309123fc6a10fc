/*
 * Shows recent edits in a RecyclerView and opens the editor when one is tapped. onCreateView
 * inflates the layout and builds a PEHomeRecentEditViewModel from a repository over the
 * recent-photo database. It binds that view model to the layout, then calls setupRecyclerView,
 * which needs both binding and viewModel to be set already. setupRecyclerView adds item spacing,
 * installs an adapter whose click listener turns the chosen Uri into editor navigation data, and
 * observes the recent edits so each new list goes to the adapter. A static AppViewModel, stored by
 * Companion.newInstance, is read lazily through RecentViewModelSupplier.
 */
package app.ui.photos;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.RecentPhotoAdapter;
import app.adapters.RecentPhotoItem;
import app.adapters.RecyclerViewClickListener;
import app.binding.ListBinding;
import model.AvailableDataType;
import app.editor.home.PEHomeRecentEditViewModel;
import app.launch.LayoutIds;
import app.navargs.HomeFragmentDirections;
import app.navigation.NavControllerExtensionsKt;
import app.recycler.spacing.ItemSpacing;
import app.recycler.spacing.SpacingDecoration;
import app.repository.RecentPhotoRepository;
import app.viewmodel2.ViewModelFactory;
import app.viewmodel3.AppViewModel;

import com.talrevex.photoeditor.editordata.editorparcelData.PECommonParcelData;
import com.talrevex.photoeditor.recentdatabase.PERecentPhotoDatabase;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecentPhotosFragment extends Fragment {
    public static final Companion Companion = new Companion(null);

    /**
     * Assigned in onCreateView; the other members read it only after that.
     */
    private ListBinding binding;
    /**
     * Obtained from a ViewModelProvider scoped to this fragment, so it outlives view recreation
     * and configuration changes.
     */
    private PEHomeRecentEditViewModel viewModel;

    /**
     * Created in setupRecyclerView; the LiveData observer submits each list to it.
     */
    private RecentPhotoAdapter photoAdapter;

    private RecyclerViewClickListener clickListener;
    private final String tag;

    /**
     * Static and shared by every instance; each newInstance call overwrites it.
     */
    private static AppViewModel sharedViewModel;

    private final Lazy viewModelLazy$delegate;

    public static final class Companion {

        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Fragment newInstance(AppViewModel viewModel) {
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            setSharedViewModel(viewModel);
            return new RecentPhotosFragment();
        }
    }

    {
        String simpleName = RecentPhotosFragment.class.getSimpleName();
        this.tag = simpleName;
        // Lazy, so sharedViewModel is read only on first access, not when the fragment is
        // constructed.
        this.viewModelLazy$delegate = LazyKt.lazy(RecentViewModelSupplier.INSTANCE);
    }

    /**
     * Builds the action to the main edit screen carrying the data, then hands it to
     * navigateSafeDirections on this fragment's NavController.
     */
    private final void navigateToEditor(PECommonParcelData data) {
        HomeFragmentDirections.ToMainEditScreenAction directions = HomeFragmentDirections.toMainEditScreenAction(data);
        Intrinsics.checkNotNullExpressionValue(directions, "homeFragmentToMainEditScreenFragment(data)");
        NavControllerExtensionsKt.navigateSafeDirections(FragmentKt.findNavController(this), directions);
    }

    private final void setupRecyclerView() {
        // A tapped item yields its Uri, which is wrapped with type URI and sent to the editor.
        RecyclerViewClickListener clickListener = new RecyclerViewClickListener(new Function1() {
            public final void onUriSelected(Uri it) {
                Intrinsics.checkNotNullParameter(it, "it");
                PECommonParcelData data = new PECommonParcelData(it, AvailableDataType.URI);
                openEditor(RecentPhotosFragment.this, data);
            }


            @Override
            public Object invoke(Object o) {
                onUriSelected((Uri) o);
                return Unit.INSTANCE;
            }
        });
        this.clickListener = clickListener;
        Rect rect = new Rect(0, 25, 0, 0);
        ItemSpacing spacing = new ItemSpacing(35, 35, rect, null, 8, null);
        // Each call adds another decoration, so this method must run only once per created view,
        // as onCreateView does.
        SpacingDecoration spacingDecoration = new SpacingDecoration(spacing);

        ListBinding listBinding = binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            listBinding = null;
        }
        listBinding.recyclerView.addItemDecoration(spacingDecoration);

        RecyclerViewClickListener recyclerViewClickListener = clickListener;



        if (recyclerViewClickListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerViewClickListener");
            recyclerViewClickListener = null;
        }

        // The adapter gets the click listener so that taps on items reach onUriSelected.
        this.photoAdapter = new RecentPhotoAdapter(recyclerViewClickListener);
        ListBinding listBinding2 = binding;

        if (listBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            listBinding2 = null;
        }


        RecyclerView recyclerView = listBinding2.recyclerView;

        RecentPhotoAdapter recentPhotoAdapter = photoAdapter;


        if (recentPhotoAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerViewAdapter");
            recentPhotoAdapter = null;
        }
        recyclerView.setAdapter(recentPhotoAdapter);


        // viewModel must already be set; onCreateView assigns it before calling this method.
        PEHomeRecentEditViewModel pEHomeRecentEditViewModel = viewModel;
        if (pEHomeRecentEditViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            pEHomeRecentEditViewModel = null;
        }


        {
            LiveData recentEdits = pEHomeRecentEditViewModel.getRecentEdits();

            // Observing with the view lifecycle owner stops updates when the view is destroyed,
            // and avoids stacking observers when the view is recreated.
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

           // Submits every new list of recent edits to the adapter.
           final class RecentListUpdater extends Lambda implements Function1 {
                RecentListUpdater() { super(1); }

                public void updateAdapter(List<RecentPhotoItem> list) {
                    ListAdapter adapter = photoAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerViewAdapter");
                        adapter = null;
                    }
                    // ListAdapter diffs the new list against the current one and updates only the
                    // rows that changed.
                    adapter.submitList(list);
                }


                @Override
                public Object invoke(Object o) {

                    updateAdapter((List) o);
                    return Unit.INSTANCE;
                }
            }

            RecentListUpdater observer=new  RecentListUpdater();

            // Wrapped in LiveDataObserver because observe takes an Observer, not a function.
            recentEdits.observe(viewLifecycleOwner, new LiveDataObserver(observer));
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewDataBinding binding = DataBindingUtil.inflate(getLayoutInflater(), LayoutIds.RECENT_PHOTOS, container, false
        );
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            lay\u2026          false\n        )");
        this.binding = (ListBinding) binding;
        PERecentPhotoDatabase.Companion companion = PERecentPhotoDatabase.Companion;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The database instance is wrapped in a repository, and the repository is given to
        // ViewModelFactory so the provider can build the view model with it.
        PERecentPhotoDatabase database = companion.getInstance(context);
        Context context2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
        RecentPhotoRepository repository = new RecentPhotoRepository(context2, database);
        ViewModelFactory modelFactory = new ViewModelFactory(repository);
        ViewModelProvider provider = new ViewModelProvider(this, modelFactory);
        // The provider returns the existing view model for this fragment if there is one, so the
        // factory builds it only on the first request.
        this.viewModel = (PEHomeRecentEditViewModel) provider.get(PEHomeRecentEditViewModel.class);
        ListBinding listBinding2 = null;
        ListBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        // Lets LiveData bound in the layout refresh with this fragment's view lifecycle.
        binding2.setLifecycleOwner(getViewLifecycleOwner());

        ListBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }

        PEHomeRecentEditViewModel pEHomeRecentEditViewModel = viewModel;

        if (pEHomeRecentEditViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            pEHomeRecentEditViewModel = null;
        }
        // Binds the view model to the layout before setupRecyclerView reads the same field.
        binding3.setViewModel(pEHomeRecentEditViewModel);

        // Must run after binding and viewModel are assigned, because it reads both.
        setupRecyclerView();
        ListBinding listBinding3 = this.binding;
        if (listBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            listBinding2 = listBinding3;
        }
        return listBinding2.getRoot();
    }


    public static final AppViewModel getSharedViewModel() {
        return sharedViewModel;
    }

    public static final void setSharedViewModel(AppViewModel appViewModel) {
        sharedViewModel = appViewModel;
    }

    /**
     * Static entry point the click listener uses to reach the private navigateToEditor.
     */
    public static final void openEditor(RecentPhotosFragment recentPhotosFragment, PECommonParcelData pECommonParcelData) {
        recentPhotosFragment.navigateToEditor(pECommonParcelData);
    }

    public static final RecentPhotoAdapter getPhotoAdapter(RecentPhotosFragment recentPhotosFragment) {
        return recentPhotosFragment.photoAdapter;
    }

}
