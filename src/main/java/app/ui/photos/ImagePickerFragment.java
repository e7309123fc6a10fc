/*
 * Shows the image picker screen and lets its four buttons drive a PickerNavigation, which gets
 * callbacks that open the system image chooser for one image or for several. Two activity-result
 * launchers are registered when the fragment is constructed. Each pick request stores the caller's
 * function in singleImageCallback or multiImageCallback just before it launches. When the result
 * comes back, the matching handler reads that field and passes on the chosen Uri or list of Uris.
 * A static AppViewModel, stored by Companion.newInstance and shared by every instance, is read
 * lazily through PickerViewModelSupplier.
 */
package app.ui.photos;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import app.binding.PickerBinding;
import app.launch.LayoutIds;
import app.picker.PickerNavigation;
import app.viewmodel3.AppViewModel;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImagePickerFragment extends Fragment {
    /**
     * Single companion instance that holds the factory method.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Static, so every instance shares one value and each newInstance call overwrites it;
     * PickerViewModelSupplier reads it.
     */
    private static AppViewModel sharedViewModel;

    /**
     * Resolves on first access to whatever sharedViewModel holds at that moment, not at
     * construction.
     */
    private final Lazy viewModel$delegate;
    /**
     * Assigned in onCreateView; the button actions read it, so it is null until the view has been
     * created.
     */
    private PickerNavigation navigator;
    private PickerBinding binding;

    /**
     * Set by pickSingle just before the chooser launches and invoked when the single-pick result
     * arrives; it is never cleared, so a later result reuses the last function.
     */
    private Function1<? super Uri, Unit> singleImageCallback;

    /**
     * Set by pickMultiple before launch and invoked by the multi-pick handler; like the single
     * callback, it keeps its last value.
     */
    private Function1<? super List<? extends Uri>, Unit> multiImageCallback;

    /**
     * Both launchers are registered in the constructor, since the Activity Result API requires
     * registration before the fragment is created.
     */
    private final ActivityResultLauncher<Intent> singlePickLauncher;
    private final ActivityResultLauncher<Intent> multiPickLauncher;


    public static final class Companion {

        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores the view model in the shared static field first, so the lazy view model of any
         * instance not yet read resolves to it.
         */
        public Fragment newInstance(AppViewModel viewModel) {
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            setSharedViewModel(viewModel);
            return new ImagePickerFragment();
        }


    }

    public ImagePickerFragment() {
        Lazy viewModelLazy;
        // Lazy defers the read of sharedViewModel until first use, so a value stored after
        // construction is still picked up.
        viewModelLazy = LazyKt.lazy(PickerViewModelSupplier.INSTANCE);
        this.viewModel$delegate = viewModelLazy;

        ImagePickerFragment imagePickerFragment = this;

        // Single-pick results go to handleSinglePickResult, which reads singleImageCallback at
        // result time.
        ActivityResultLauncher singlePickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> handleSinglePickResult(imagePickerFragment, (ActivityResult) result));
        Intrinsics.checkNotNullExpressionValue(singlePickLauncher, "registerForActivityResul\u2026back?.invoke(it1) }\n    }");
        this.singlePickLauncher = singlePickLauncher;

        // Multi-pick handler: the result code is not checked, and a result with no data Intent
        // does nothing.
        ActivityResultLauncher multiPickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intrinsics.checkNotNullParameter(imagePickerFragment, "this$0");


            Intent data = result.getData();

            if(data!=null){
                ClipData clipData = data.getClipData();
                // Without ClipData, a single Uri carried in getData() alone is passed on as a
                // one-item list.
                if(clipData!=null){
                    // For example, three selected images give an itemCount of 3 and a
                    // three-element list in ClipData order.
                    int itemCount = clipData.getItemCount();
                    Collection uris = new ArrayList(itemCount);
                    for (int i = 0; i < itemCount; i++) {
                        Uri uri = clipData.getItemAt(i).getUri();
                        uris.add(uri);
                    }
          // Copies the collected Uris into a read-only list before handing them to the callback.
          List uriList = CollectionsKt.toList(uris);

                    Function1 multiCallback = imagePickerFragment.multiImageCallback;

                    if(multiCallback!=null){
                        multiCallback.invoke(uriList);
                    }

                } else if (data.getData() != null && imagePickerFragment.multiImageCallback != null) {
                    imagePickerFragment.multiImageCallback.invoke(Collections.singletonList(data.getData()));
                }
            }


        });
        Intrinsics.checkNotNullExpressionValue(multiPickLauncher, "registerForActivityResul\u2026istOfUri)\n        }\n    }");
        this.multiPickLauncher = multiPickLauncher;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        ViewDataBinding binding = DataBindingUtil.inflate(getLayoutInflater(), LayoutIds.IMAGE_PICKER, container, false
        );
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            lay\u2026          false\n        )");
        PickerBinding pickerBinding = (PickerBinding) binding;
        this.binding = pickerBinding;
        ViewDataBinding viewDataBinding = null;


        if (pickerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pickerBinding = null;
        }
        // Uses the fragment itself, not its view lifecycle, as the owner for LiveData bound in the
        // layout.
        pickerBinding.setLifecycleOwner(this);

        // findNavController needs the fragment to sit in a navigation host, which is why the
        // navigator is built here and not in the constructor.
        this.navigator = new PickerNavigation(FragmentKt.findNavController(this),
                createPickerCallbacks());


        PickerBinding currentBinding = this.binding;

        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        // Each button forwards to the navigator assigned just above, so the navigator exists
        // before any action can fire.
        currentBinding.setActions(new PickerActions() {
            @Override
            public void onPrimaryAction() {
                navigator.navigatePrimary();
            }

            @Override
            public void onSecondaryAction() {
                navigator.navigateSecondary();
            }

            @Override
            public void onTertiaryAction() {
                navigator.navigateTertiary();
            }

            @Override
            public void onQuaternaryAction() {
                navigator.navigateQuaternary();
            }
        });

        ViewDataBinding binding2 = this.binding;

        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            viewDataBinding = binding2;
        }
        return viewDataBinding.getRoot();
    }


    /**
     * Builds the callbacks PickerNavigation calls to request a pick. Each one checks canPick,
     * saves the result function, then launches the chooser.
     */
    private final PickerNavigation.PickerCallbacks createPickerCallbacks() {
        return new PickerNavigation.PickerCallbacks() {




            @Override
            public void pickMultiple(Function1<? super List<? extends Uri>, Unit> result) {
                Intrinsics.checkNotNullParameter(result, "result");

                if (ImagePickerFragment.this.canPick()) {
// Saved before launch because the result arrives later through multiPickLauncher's handler, which
// reads this field.
multiImageCallback=result;
                    ActivityResultLauncher launcher = multiPickLauncher;

                    // ACTION_PICK on the image directory type, with EXTRA_ALLOW_MULTIPLE true,
                    // wrapped in a chooser titled "Choose Image".
                    Intent intent = new Intent("android.intent.action.PICK");
                    intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                    intent.setType("vnd.android.cursor.dir/image");


                    launcher.launch(Intent.createChooser(intent, "Choose Image"));

                }

            }

            @Override
            public void pickSingle(Function1<? super Uri, Unit> result) {
                Intrinsics.checkNotNullParameter(result, "result");

                if (ImagePickerFragment.this.canPick()) {

                    singleImageCallback=result;
                    ActivityResultLauncher launcher = singlePickLauncher;
                    Intent intent = new Intent("android.intent.action.PICK");
                    // With EXTRA_ALLOW_MULTIPLE false, the single Uri is expected in the result's
                    // getData, which handleSinglePickResult reads.
                    intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
                    intent.setType("vnd.android.cursor.dir/image");


                    launcher.launch(Intent.createChooser(intent, "Choose Image"));

                }
            }
        };
    }

    // Picking is always allowed.
    private final boolean canPick() {
        return true;
    }

    /**
     * Invokes singleImageCallback only when the result has a data Intent holding a Uri and a
     * callback is set; otherwise it does nothing. The result code is not checked.
     */
    private static final void handleSinglePickResult(ImagePickerFragment imagePickerFragment, ActivityResult activityResult) {
        Intrinsics.checkNotNullParameter(imagePickerFragment, "this$0");


        Intent data = activityResult.getData();

        if(data!=null){
            Uri uri = data.getData();

            if(uri!=null){
                Function1 singleCallback = imagePickerFragment.singleImageCallback;

                if(singleCallback!=null){
             singleCallback.invoke(uri);
                }

            }

        }

    }


    /**
     * Only delegates to the superclass; pick results arrive through the two registered launchers.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static accessors let code outside the instance reach its private launchers, navigator and
     * pick check.
     */
    public static final ActivityResultLauncher getSinglePickLauncher(ImagePickerFragment imagePickerFragment) {
        return imagePickerFragment.singlePickLauncher;
    }

    public static final ActivityResultLauncher getMultiPickLauncher(ImagePickerFragment imagePickerFragment) {
        return imagePickerFragment.multiPickLauncher;
    }

    public static final PickerNavigation getNavigator(ImagePickerFragment imagePickerFragment) {
        return imagePickerFragment.navigator;
    }

    public static final AppViewModel getSharedViewModel() {
        return sharedViewModel;
    }

    public static final void setSharedViewModel(AppViewModel appViewModel) {
        sharedViewModel = appViewModel;
    }

    public static final boolean isPickAllowed(ImagePickerFragment imagePickerFragment) {
        return imagePickerFragment.canPick();
    }

    /**
     * Replaces the stored function; the next multi-pick result will call the new one.
     */
    public static final void setMultiCallback(ImagePickerFragment imagePickerFragment, Function1<? super List<? extends Uri>, Unit> function1) {


        imagePickerFragment.multiImageCallback = function1;
    }

    /**
     * Replaces the stored function; the next single-pick result will call the new one.
     */
    public static final void setSingleCallback(ImagePickerFragment imagePickerFragment, Function1<? super Uri, Unit> function1) {

        imagePickerFragment.singleImageCallback = function1;
    }
}
