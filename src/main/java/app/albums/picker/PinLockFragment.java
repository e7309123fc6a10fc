/*
 * Shows a four-digit PIN pad that either records a new PIN or checks an entered one against stored
 * values, and reports results to a host implementing EditorActions. Flags set by the companion's
 * newInstance are read back in onCreate and choose the mode. onViewCreated wires the pad,
 * indicator dots and buttons. In set mode the confirm button passes the entered PIN on. In unlock
 * mode the pin listener compares it with the stored values, and the forgot button appears only
 * when the view model holds a second question-answer element.
 */
package app.albums.picker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.talrevex.gallery.mainutil.lockviewpin.PGIndicatorDots;
import com.talrevex.gallery.mainutil.lockviewpin.PGPinLockView;

import app.callbacks.EditorActions;
import app.grid.decor.ActionCallback;
import app.folder.QaPrefsViewModel;
import app.gallery.LockType;
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;
import app.settings.PrivatePreferenceHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PinLockFragment extends Fragment {

    public static final Companion Companion = new Companion(null);

    /**
     * Bundle keys shared by newInstance and onCreate; renaming one side alone silently loses that
     * flag.
     */
    private static final String ARG_IS_SET = "ARG_IS_SET";
    private static final String ARG_HAS_BIO_METRIC = "ARG_HAS_BIO_METRIC";
    private static final String ARG_HAS_LOCK_VERSION_2 = "ARG_HAS_LOCK_VERSION_2";

    private PGPinLockView pinLockView;
    private PGIndicatorDots indicatorDots;
    private Button confirmButton;
    private TextView errorMessage;
    private Button forgotButton;

    /**
     * True when choosing a new PIN, false when checking one; also false when arguments are
     * missing.
     */
    private boolean isSet;
    private boolean hasBioMetric;
    private boolean hasLockVersion2;
    /**
     * The host as EditorActions, or null when the attached context does not implement it; every
     * use checks for null.
     */
    private EditorActions callback;

    /**
     * Resolved on the first getViewModel call, which only happens in unlock mode.
     */
    private final Lazy viewModel;

    private final String tag = "PinLockView";

    /**
     * Listener on the PIN pad: a full PIN arrives through onTitleChanged and each intermediate
     * entry through onItemClicked.
     */
    private final ActionCallback pinListener =
            new ActionCallback() {
                @Override
                public void onDismissed() {}

                @Override
                public void onTitleChanged(String pin) {
                    Intrinsics.checkNotNullParameter(pin, "pin");
                    // A complete PIN enables confirm. In set mode nothing else happens until the
                    // button is pressed.
                    if (confirmButton != null) confirmButton.setEnabled(true);

                    if (!isSet) {
                        PrivatePreferenceHelper helper = PrivatePreferenceHelper.INSTANCE;
                        Context context = PinLockFragment.this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        // Mask 4: the default value argument is left at its default
                        String pin2 =
                                PrivatePreferenceHelper.getString2Default(helper, context, "KEY_SET_LOCK_VALUE", null, 4, null);
                        String pin20 =
                                PrivatePreferenceHelper.getString2Default(
                                        helper, context, "KEY_SET_LOCK_VALUE_2_0", null, 4, null);
                        // The version-2 value is checked first, and only when hasLockVersion2 is
                        // set; a match calls release. Otherwise a match with the older value calls
                        // applyChange with PIN, and a miss shows the error text. Example: with
                        // hasLockVersion2 false, an input equal to both stored values still goes
                        // to applyChange.
                        if (hasLockVersion2 && Intrinsics.areEqual(pin20, pin)) {
                            EditorActions cb = callback;
                            if (cb != null) cb.release();
                        } else if (Intrinsics.areEqual(pin2, pin)) {
                            EditorActions cb = callback;
                            if (cb != null) cb.applyChange(LockType.PIN, pin);
                        } else {
                            if (errorMessage != null) errorMessage.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onItemClicked(int index, String intermediatePin) {
                    Intrinsics.checkNotNullParameter(intermediatePin, "intermediatePin");
                    // Each intermediate entry disables confirm and hides the error, so a stale
                    // error clears as soon as typing resumes.
                    if (confirmButton != null) confirmButton.setEnabled(false);
                    if (errorMessage != null) errorMessage.setVisibility(View.INVISIBLE);
                }
            };

    public PinLockFragment() {
        // View model owned by this fragment
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // The fragment is its own store owner. The owner Lazy uses NONE mode, which gives no
        // synchronization across threads, and the store, extras and factory suppliers all read
        // this same Lazy.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerSupplier(fragmentSupplier));
        // A null extras source makes the creation extras come straight from the owner's defaults.
        viewModel =
                FragmentViewModelLazyKt.createViewModelLazy(
                        this,
                        Reflection.getOrCreateKotlinClass(QaPrefsViewModel.class),
                        new ViewModelStoreSupplier(owner),
                        new CreationExtrasSupplier(null, owner),
                        new FactorySupplier(this, owner));
    }

    /**
     * Holds the factory method; the marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The flags go into the fragment's arguments bundle, so onCreate reads them again after
         * the fragment is recreated.
         */
        public static PinLockFragment newInstance(
                boolean isSet, boolean hasBioMetric, boolean hasLockVersion2) {
            PinLockFragment f = new PinLockFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean(ARG_IS_SET, isSet);
            bundle.putBoolean(ARG_HAS_BIO_METRIC, hasBioMetric);
            bundle.putBoolean(ARG_HAS_LOCK_VERSION_2, hasLockVersion2);
            f.setArguments(bundle);
            return f;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_pg_lock_pin, container, false);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A context that is not EditorActions leaves callback null, and every later callback call
        // then does nothing.
        if (context instanceof EditorActions) {
            this.callback = (EditorActions) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, all three flags stay false: unlock mode, no biometric, no version-2
        // check.
        Bundle args = this.getArguments();
        if (args != null) {
            isSet = args.getBoolean(ARG_IS_SET, false);
            hasBioMetric = args.getBoolean(ARG_HAS_BIO_METRIC, false);
            hasLockVersion2 = args.getBoolean(ARG_HAS_LOCK_VERSION_2, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        pinLockView = view.findViewById(R.id.pin_lock_view);
        indicatorDots = view.findViewById(R.id.indicator_dots);
        confirmButton = view.findViewById(R.id.btnConfirm);
        errorMessage = view.findViewById(R.id.errorMessage);
        forgotButton = view.findViewById(R.id.btnForgot);

        // Each view lookup may return null, so every call on a view is guarded.
        if (pinLockView != null) pinLockView.attachIndicatorDots(indicatorDots, isSet);
        if (pinLockView != null) pinLockView.setPinLockListener(pinListener);
        if (pinLockView != null) pinLockView.setPinLength(4);
        if (indicatorDots != null) indicatorDots.setIndicatorType(0);

        if (pinLockView != null) {
            // The biometric trigger forwards to notifyBiometricRequest, which calls the host's
            // refresh.
            pinLockView.setupBiometric(hasBioMetric, () -> notifyBiometricRequest(this));
        }

        if (confirmButton != null) {
            // Confirm is shown only in set mode. In unlock mode the listener acts on a complete
            // PIN directly.
            confirmButton.setVisibility(isSet ? View.VISIBLE : View.GONE);
        }
        if (isSet) {
            if (confirmButton != null) {
                confirmButton.setOnClickListener(v -> onConfirmClick(this, v));
            }
        } else {
            // First resolution of the view model. The forgot button keeps its layout state unless
            // the second element is non-null.
            Object hint = getViewModel().getQuestionAnswer().getSecond();
            if (hint != null) {
                if (forgotButton != null) forgotButton.setEnabled(true);
                if (forgotButton != null) forgotButton.setVisibility(View.VISIBLE);
                if (forgotButton != null) {
                    forgotButton.setOnClickListener(v -> onForgotClick(this, v));
                }
            }
        }
    }

    /**
     * Forgot only asks the host to dismiss; no PIN state is reset here.
     */
    private static final void onForgotClick(PinLockFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        EditorActions cb = fragment.callback;
        if (cb != null) cb.dismiss();
    }

    private static final void onConfirmClick(PinLockFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A missing pad view gives a null pin, and checkNotNull then throws before applyChange
        // whenever a callback is present.
        String pin = fragment.pinLockView != null ? fragment.pinLockView.getPin() : null;
        EditorActions cb = fragment.callback;
        if (cb != null) {
            LockType type = LockType.PIN;
            Intrinsics.checkNotNull(pin);
            cb.applyChange(type, pin);
        }
    }

    private static final void notifyBiometricRequest(PinLockFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        EditorActions cb = fragment.callback;
        if (cb != null) cb.refresh();
    }

    /**
     * Creates the QaPrefsViewModel on the first call, in this fragment's own store, and returns
     * the cached instance after that.
     */
    private final QaPrefsViewModel getViewModel() {
        return (QaPrefsViewModel) this.viewModel.getValue();
    }
}
