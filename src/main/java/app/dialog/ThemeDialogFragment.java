/*
 * Shows a radio-group dialog for the app theme and pre-checks the option that matches the theme
 * string stored in SettingsManager. On Apply, it turns the checked button into an AppCompat
 * night-mode int and saves that int as a string. It then passes the string to the callback and
 * applies the mode. The stored strings are "1", "2" and "-1", which select radio-group children 1,
 * 2 and 0. The settings object comes from a lazy delegate that calls requireContext on first use,
 * so it is only reachable once the fragment is attached.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;

import app.settings.SettingsManager;

import com.google.android.material.button.MaterialButton;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ThemeDialogFragment extends DialogFragment {
    @NotNull
    private final Function1<String, Unit> onClick;
    @Nullable
    private Integer selectedMode;
    @NotNull
    private final Lazy binding$delegate;
    @NotNull
    public static final Factory Companion = new Factory((DefaultConstructorMarker) null);

    @Override
    public int getTheme() {
        return R.style.QuestionDialogTheme;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                       @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passes false for attachToRoot because DialogFragment places the returned view in its
        // dialog window itself.
        View inflate = inflater.inflate(R.layout.fragment_p_g_theme_dialog, container, false);

        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // Removes the window's own background so only the inflated layout's drawing shows.
                window.setBackgroundDrawableResource(R.color.transparent);
            }
        }

        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // Sets width to MATCH_PARENT (-1) and height to WRAP_CONTENT (-2).
                window.setLayout(-1, -2);
            }
        }

        RadioGroup radioGroup = (RadioGroup)inflate.findViewById(R.id.radioGroup);
        MaterialButton  btnApply = (MaterialButton)inflate.findViewById(R.id.btnApply);

        // Pre-select the radio button that matches the stored theme
        String theme = getBinding().getTheme();
        if (theme != null) {
            // Switches on the hash, then confirms with equals: "1" hashes to 49, "2" to 50, and
            // "-1" to 45*31+49 = 1444. A null or other value leaves the layout's default check.
            switch (theme.hashCode()) {
                case 49:
                    if (theme.equals("1")) {
                        // Relies on child order in the layout: index 0 for "-1", 1 for "1" and 2
                        // for "2".
                        radioGroup.check(radioGroup.getChildAt(1).getId());
                    }
                    break;
                case 50:
                    if (theme.equals("2")) {
                        radioGroup.check(radioGroup.getChildAt(2).getId());
                    }
                    break;
                case 1444:
                    if (theme.equals("-1")) {
                        radioGroup.check(radioGroup.getChildAt(0).getId());
                    }
            }
        }

        btnApply.setOnClickListener((View it) -> {
            applyThemeSelection(radioGroup, this, it);
        });
        return inflate;
    }

    /**
     * Returns the shared SettingsManager, triggering the lazy lookup the first time.
     */
    private final SettingsManager getBinding() {
        return (SettingsManager)this.binding$delegate.getValue();
    }

    /**
     * Maps the checked id to 1, 2 or -1 and shows a long toast naming the mode. Any other id, such
     * as -1 when nothing is checked, leaves selectedMode as it was.
     */
    private static final void applyThemeSelection(RadioGroup radioGroup, ThemeDialogFragment fragment, View it) {
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.radioLight:
                fragment.selectedMode = 1;
                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.light_mode), Toast.LENGTH_LONG).show();
                break;
            case R.id.radioDark:
                fragment.selectedMode = 2;
                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.dark_mode), Toast.LENGTH_LONG).show();
                break;
            case R.id.radioSystem:
                fragment.selectedMode = -1;
                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.default_mode), Toast.LENGTH_LONG).show();
                break;
        }

        Number selected = fragment.selectedMode;
        if (selected != null) {
            int mode = selected.intValue();
            if (fragment.getDialog() != null) {
                fragment.getDialog().dismiss();
            }

            // Stores the int as text, for example 2 becomes "2", which onCreateView later matches
            // through hash 50.
            fragment.getBinding().setTheme(String.valueOf(mode));
            fragment.onClick.invoke(String.valueOf(mode));
            // Applies the mode through AppCompatDelegate, which covers AppCompat activities beyond
            // this dialog.
            AppCompatDelegate.setDefaultNightMode(mode);
        }
    }

    public ThemeDialogFragment() {
        // Fragment re-creation uses this constructor, so a restored dialog still saves and applies
        // the mode but notifies a no-op callback.
        this(selection -> Unit.INSTANCE);
    }

    public ThemeDialogFragment(@NotNull Function1<? super String, Unit> onClick) {
        super();
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.onClick = (Function1<String, Unit>)onClick;
        // Calls requireContext, which throws IllegalStateException if the fragment is not
        // attached.
        final class SettingsLazyInitializer extends Lambda<SettingsManager> implements Function0<SettingsManager> {
            SettingsLazyInitializer() {
                super(0);
            }

            @Override
            public final SettingsManager invoke() {
                return SettingsManager.getInstance(requireContext());
            }
        }
        this.binding$delegate = LazyKt.lazy((Function0)( new SettingsLazyInitializer()));
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final ThemeDialogFragment newInstance(@NotNull Function1<? super String, Unit> onClick) {
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            return new ThemeDialogFragment(onClick);
        }

    }
}
