/*
 * Shows a grid of albums so the user can pick a destination folder, then reports a copy or move to
 * a callback. The factory stores the operation type and item count as arguments. onCreate reads
 * them back, and buildTitle turns them into a singular or plural title. The album list comes from
 * a view model scoped to this fragment; it is observed as LiveData and pushed into the adapter,
 * which also holds the chosen path that the OK button reads. The callback comes from the host
 * activity in onAttach or from setCallback, and it is cleared when the view is destroyed.
 */
package app.dialog;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.album.FolderItem;
import app.album.source.AlbumWithOther;
import app.factory.AlbumViewModelFactory;
import app.folder.AlbumFolderViewModel;
import app.gallery.AlbumType;
import app.gallery.GridSpacingDecoration;
import app.gallery.StorageUtils;
import app.ui.activityutils.AttributeResolver;

import albums.AlbumListAdapter;

import com.talrevex.gallery.moredata.morefileOperations.FileOperationType;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.RangesKt;

import java.io.Serializable;
import java.util.ArrayList;

public class FileOperationDialog extends BaseDialogFragment {

    /**
     * Shared builder; going through create ensures the arguments that onCreate reads are always
     * set.
     */
    public static final FileOperationFactory FACTORY = new FileOperationFactory(null);

    /**
     * Fragment tag used by show: the simple name of the runtime class.
     */
    private final String tag = getClass().getSimpleName();
    /**
     * Item count taken from the arguments; it is null only when the dialog has no arguments at
     * all, and it selects the singular title when it equals 1.
     */
    private Integer fileSize;
    /**
     * Copy or move, read in onCreate; any other value, including null, makes the OK button do
     * nothing.
     */
    private FileOperationType fileOperation;
    private FileOperationCallback callback;

    /**
     * Lazy view model, created on the first getViewModel call, which happens in onViewCreated.
     */
    private final Lazy viewModel;

    /**
     * Holds both the album list shown in the grid and the selection that the OK button reads.
     */
    private final AlbumListAdapter adapter = new AlbumListAdapter();

    /**
     * Sets up the view model lazy with this fragment as the store owner, so the view model lives
     * as long as this dialog rather than the activity. No explicit extras producer is passed, so
     * the creation extras fall back to the fragment's defaults.
     */
    public FileOperationDialog() {
        final class FactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
            FactoryProducer() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                // Runs only when the view model is first created, so requireActivity is called
                // after attach rather than during construction.
                Application application = FileOperationDialog.this.requireActivity().getApplication();

                Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
                AlbumType.AllAlbum albumType = AlbumType.AllAlbum.INSTANCE;
                // Asks the factory for the all-albums list; the four flags are passed through
                // unchanged.
                return new AlbumViewModelFactory(
                        application,
                        albumType,
                        true,
                        true,
                        true,
                        true
                );
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // one owner lazy is shared by the store and the extras producer
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(AlbumFolderViewModel.class),
                new ViewModelStoreProvider(ownerLazy),
                new ViewModelFactoryProvider(null, ownerLazy),
                factoryProducer
        );
    }

    /**
     * Static accessor the observer lambda in onViewCreated uses to reach the adapter.
     */
    public static final AlbumListAdapter getAdapter(FileOperationDialog fileOperationDialog) {
        return fileOperationDialog.adapter;
    }

    private final AlbumFolderViewModel getViewModel() {
        return (AlbumFolderViewModel) this.viewModel.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the callback together with the view, so later clicks reach no callback until
        // setCallback or a new attach assigns one.
        this.callback = null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.pg_file_operation_dialog, viewGroup);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "v");
        super.onViewCreated(view, bundle);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Uses one column fewer than the resolved count, but never fewer than one: a count of 4
        // gives 3 columns, and a count of 1 gives 0, which is raised to 1.
        int n = RangesKt.coerceAtLeast(AttributeResolver.getColumnCount(context) - 1, 1);
        recyclerView.setLayoutManager(new GridLayoutManager(this.requireContext(), n));
        // The decoration gets the same column count n as the layout manager, so its spacing
        // matches the grid; 30 is the spacing value, passed on unchanged.
        recyclerView.addItemDecoration(new GridSpacingDecoration(n, 30, true));
        recyclerView.setAdapter(this.adapter);
        // Observed with this fragment as lifecycle owner, so updates stop once the dialog is
        // destroyed.
        LiveData<AlbumWithOther> liveData = this.getViewModel().getAlbums();

        final class AlbumsChangedLambda extends Lambda<Unit> implements Function1<AlbumWithOther, Unit> {
            AlbumsChangedLambda() {
                super(1);
            }

            public void onAlbumsChanged(AlbumWithOther albumWithOther) {
                Intrinsics.checkNotNullParameter(albumWithOther, "<name for destructuring parameter 0>");
                // Only the album items are used; the other contents of AlbumWithOther are ignored
                // here.
                ArrayList<FolderItem> list = albumWithOther.getAlbumItems();
                // Each new emission replaces the whole grid contents through submitList.
                FileOperationDialog.getAdapter(FileOperationDialog.this).submitList(list);
            }

            @Override
            public Unit invoke(AlbumWithOther albumWithOther) {
                this.onAlbumsChanged(albumWithOther);
                return Unit.INSTANCE;
            }
        }
        Function1<AlbumWithOther, Unit> function1 = new AlbumsChangedLambda();
        liveData.observe(this, new FunctionObserver<>(function1));
        View scrollIndicatorTop = view.findViewById(R.id.scroll_indicator_top);
        View scrollIndicatorBottom = view.findViewById(R.id.scroll_indicator_bottom);
        // The top indicator shows when the list can scroll up, and the bottom one when it can
        // scroll down. They change only on scroll events, so their first state comes from the
        // layout.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int n, int n2) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, n, n2);
                scrollIndicatorTop.setVisibility(recyclerView.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
                scrollIndicatorBottom.setVisibility((!recyclerView.canScrollVertically(1)) ? View.INVISIBLE : View.VISIBLE);
            }
        });
        ((TextView) view.findViewById(R.id.txtTitle)).setText(this.buildTitle());
    }

    /**
     * Shows the dialog under the class-name tag, so callers do not need to choose one.
     */
    public final void show(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "manager");
        super.show(fragmentManager, this.tag);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A host activity that implements the callback is picked up automatically; otherwise
        // setCallback has to supply one.
        if (context instanceof FileOperationCallback) this.callback = (FileOperationCallback) context;
    }

    @Override
    public void onCreate(Bundle bundle) {
        FileOperationType fileOperationType;
        super.onCreate(bundle);
        // Arguments are read here, before the view exists, so both fields are set by the time the
        // title is built.
        Bundle bundle2 = this.getArguments();
        if (bundle2 != null) {
            Serializable serializable;
            // On Android 13 and later the typed getter is used; on older versions the raw value is
            // read and kept only if it is a FileOperationType, otherwise it becomes null.
            if (StorageUtils.isTiramisuOrLater()) {
                serializable = bundle2.getSerializable("ARG_ACTION", FileOperationType.class);
            } else {
                Serializable rawAction = bundle2.getSerializable("ARG_ACTION");
                serializable = rawAction instanceof FileOperationType ? rawAction : null;
            }
            fileOperationType = (FileOperationType) serializable;
        } else {
            fileOperationType = null;
        }
        this.fileOperation = fileOperationType;
        Bundle bundle3 = this.getArguments();
        // getInt returns 0 when the key is missing, so a bundle without a size yields 0, not null.
        this.fileSize = bundle3 != null ? Integer.valueOf(bundle3.getInt("ARG_FILE_SIZE")) : null;
    }

    @Override
    public Pair<Integer, View.OnClickListener> getPositiveButton() {
        // Each button pairs a string resource with its click handler.
        return TuplesKt.to(Integer.valueOf(R.string.ok), (View.OnClickListener) view -> onOkClick(this, view));
    }

    @Override
    public Pair<Integer, View.OnClickListener> getNeutralButton() {
        return TuplesKt.to(Integer.valueOf(R.string.new_folder), (View.OnClickListener) view -> onNewFolderClick(this, view));
    }

    @Override
    public Pair<Integer, View.OnClickListener> getNegativeButton() {
        return TuplesKt.to(Integer.valueOf(R.string.cancel), (View.OnClickListener) view -> onCancelClick(this, view));
    }

    public final void setCallback(FileOperationCallback fileOperationCallback) {
        Intrinsics.checkNotNullParameter(fileOperationCallback, "iFileOperationDialog");
        this.callback = fileOperationCallback;
    }

    /**
     * Reads the adapter's selected path; if nothing is chosen, the click is ignored and the dialog
     * stays open.
     */
    private static final void onOkClick(FileOperationDialog fileOperationDialog, View view) {
        Intrinsics.checkNotNullParameter(fileOperationDialog, "this$0");
        String outPath = fileOperationDialog.adapter.getSelectedPath();
        if (outPath == null) {
            return;
        }
        // The callback is optional: even without one, the dialog closes and the success toast
        // appears.
        if (fileOperationDialog.fileOperation == FileOperationType.COPY) {
            FileOperationCallback fileOperationCallback = fileOperationDialog.callback;
            if (fileOperationCallback != null) {
                fileOperationCallback.onCopy(outPath);
            }
            // dismissAllowingStateLoss lets the dialog close even after the host's state has been
            // saved.
            fileOperationDialog.dismissAllowingStateLoss();
            Toast.makeText(fileOperationDialog.requireActivity(), fileOperationDialog.getString(R.string.copy_success), Toast.LENGTH_SHORT).show();
        }
        // A move shows a different success message; any other operation value, including null,
        // passes through both checks with no effect.
        if (fileOperationDialog.fileOperation == FileOperationType.MOVE) {
            FileOperationCallback fileOperationCallback = fileOperationDialog.callback;
            if (fileOperationCallback != null) {
                fileOperationCallback.onMove(outPath);
            }
            fileOperationDialog.dismissAllowingStateLoss();
            Toast.makeText(fileOperationDialog.requireActivity(), fileOperationDialog.getString(R.string.add_success), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Asks the host to create a new folder, then closes the dialog whether or not a callback
     * exists.
     */
    private static final void onNewFolderClick(FileOperationDialog fileOperationDialog, View view) {
        Intrinsics.checkNotNullParameter(fileOperationDialog, "this$0");
        FileOperationCallback fileOperationCallback = fileOperationDialog.callback;
        if (fileOperationCallback != null) {
            fileOperationCallback.onNewFolder();
        }
        fileOperationDialog.dismiss();
    }

    private static final void onCancelClick(FileOperationDialog fileOperationDialog, View view) {
        Intrinsics.checkNotNullParameter(fileOperationDialog, "this$0");
        fileOperationDialog.dismiss();
    }

    /**
     * Picks the singular string only for a size of exactly 1, and the copy string only for COPY,
     * so a null operation gets the move wording. For example, COPY with size 3 gives copy_items_to
     * formatted with 3, and MOVE with size 1 gives move_item_to formatted with 1.
     */
    private final String buildTitle() {
        int stringRes = this.fileSize != null && this.fileSize == 1 ? (this.fileOperation == FileOperationType.COPY ? R.string.copy_item_to : R.string.move_item_to) : (this.fileOperation == FileOperationType.COPY ? R.string.copy_items_to : R.string.move_items_to);
        String string = this.getString(stringRes, this.fileSize);
        Intrinsics.checkNotNullExpressionValue(string, "getString(stringRes, fileSize)");
        return string;
    }

    /**
     * Builder exposed as FACTORY; the marker constructor only forwards to the private one.
     */
    public static final class FileOperationFactory {

        private FileOperationFactory() {
        }

        public FileOperationFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates a dialog with its operation and item count in the arguments, which the fragment
         * manager keeps when it recreates the fragment.
         */
        public final FileOperationDialog create(FileOperationType fileOperationType, int size) {
            Intrinsics.checkNotNullParameter(fileOperationType, "action");
            FileOperationDialog fileOperationDialog = new FileOperationDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("ARG_ACTION", fileOperationType);
            bundle.putInt("ARG_FILE_SIZE", size);
            fileOperationDialog.setArguments(bundle);
            return fileOperationDialog;
        }

    }

    /**
     * Receives the outcome: onCopy or onMove gets the selected destination path, and onNewFolder
     * asks the host to create a folder.
     */
    public interface FileOperationCallback {

        void onCopy(String path);

        void onMove(String path);

        void onNewFolder();

    }


}
