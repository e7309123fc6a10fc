/*
 * Shows a dialog for choosing between two timeline options, "none" (stored as "-1") and "sticky"
 * (stored as "1"). The option is pre-checked from SettingsManager's timeline string. The checked
 * button gets a faint primary-color background and the other gets the input box color. A
 * checked-change listener keeps those tints in step with the selection. Apply dismisses the
 * dialog, saves the chosen value and passes it to the callback. Settings are fetched lazily
 * through requireContext, so they need an attached fragment.
 */
package app.dialog;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;

import app.settings.SettingsManager;
import app.navigation.ContextThemeExtensionsKt;
import app.ui.activityutils.AttributeResolver;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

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

public final class TimelineDialogFragment extends DialogFragment {
    public static final Factory Companion = new Factory((DefaultConstructorMarker) null);
    /**
     * Null until Apply sees a known checked id; after that it holds "-1" or "1".
     */
    private String selectedValue;
    /**
     * Gets the chosen string after it has been saved to settings.
     */
    private final Function1<String, Unit> onClick;
    /**
     * Deferred because requireContext fails before the fragment is attached.
     */
    private final Lazy binding$delegate;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final TimelineDialogFragment newInstance(Function1<? super String, Unit> onClick) {
            // Throws on a null callback instead of storing it.
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            return new TimelineDialogFragment(onClick);
        }
    }

    public TimelineDialogFragment() {
        // Used when the framework re-creates the fragment; the choice is then saved but reported
        // to a no-op callback.
        this(selection -> Unit.INSTANCE);
    }

    public TimelineDialogFragment(Function1<? super String, Unit> onClick) {
        super();
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.onClick = (Function1<String, Unit>) onClick;
        final class SettingsLazyInitializer extends Lambda<SettingsManager> implements Function0<SettingsManager> {
            SettingsLazyInitializer() {
                super(0);
            }

            @Override
            public final SettingsManager invoke() {
                // Throws IllegalStateException if called while the fragment is detached.
                return SettingsManager.getInstance(requireContext());
            }
        }

        this.binding$delegate = LazyKt.lazy((Function0) (new SettingsLazyInitializer()));
    }

    private final SettingsManager getBinding() {
        return (SettingsManager) this.binding$delegate.getValue();
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                       @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passes false for attachToRoot; DialogFragment adds the view to its window itself.
        View inflate = inflater.inflate(R.layout.fragment_p_g_timeline_dialog, container, false);
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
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

        MaterialButton btnApply = (MaterialButton) inflate.findViewById(R.id.btnApply);
        RadioGroup radioGroup = (RadioGroup) inflate.findViewById(R.id.radioGroup);
        MaterialRadioButton radioNone = (MaterialRadioButton) inflate.findViewById(R.id.radioNone);
        MaterialRadioButton radioSticky = (MaterialRadioButton) inflate.findViewById(R.id.radioSticky);
        // Resolves the theme's colorPrimary; the result is null when there is no context.
        Number colorPrimary = getContext() != null ? ContextThemeExtensionsKt.resolveThemeInt(getContext(), android.R.attr.colorPrimary, new TypedValue(), true) : null;
        // Sets the alpha to 35 of 255, about 14 percent, so 0xFF112233 becomes 0x23112233. It
        // stays null if no primary color was found.
        Integer tintColor = colorPrimary != null ? ColorUtils.setAlphaComponent(colorPrimary.intValue(), 35) : null;

        // areEqual is null-tolerant, so a null or unknown stored value falls through to sticky.
        if (Intrinsics.areEqual(getBinding().getTimeline(), "-1")) {
            radioNone.setChecked(true);
            // A null tint clears the background tint list instead of failing.
            radioNone.setBackgroundTintList(tintColor != null ? ColorStateList.valueOf(tintColor) : null);
            radioSticky.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.requireContext(), R.color.input_box_bg)));
        } else {
            radioSticky.setChecked(true);
            radioSticky.setBackgroundTintList(tintColor != null ? ColorStateList.valueOf(tintColor) : null);
            radioNone.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.requireContext(), R.color.input_box_bg)));
        }

        // Repaints both buttons on every change so only the checked one carries the highlight.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            updateButtonTints(radioNone, tintColor, radioSticky, this, group, checkedId);
        });

        btnApply.setOnClickListener((View it) -> {
            onApplyClicked(radioGroup, this, it);
        });

        return inflate;
    }

    /**
     * Swaps the highlight between the two buttons by id; any other id leaves both tints unchanged.
     */
    private static final void updateButtonTints(MaterialRadioButton radioNone, Integer tintColor, MaterialRadioButton radioSticky,
                                                TimelineDialogFragment fragment, RadioGroup group, int id) {
        switch (id) {
            case R.id.radioNone:
                radioNone.setBackgroundTintList(tintColor != null ? ColorStateList.valueOf(tintColor) : null);
                radioSticky.setBackgroundTintList(ColorStateList.valueOf( ContextCompat.getColor(fragment.requireContext(), R.color.input_box_bg)));
                break;
            case R.id.radioSticky:
                radioSticky.setBackgroundTintList(tintColor != null ? ColorStateList.valueOf(tintColor) : null);
                radioNone.setBackgroundTintList(ColorStateList.valueOf( ContextCompat.getColor(fragment.requireContext(), R.color.input_box_bg)));
                break;
        }
    }

    /**
     * Records "-1" or "1" from the checked id; with neither checked, it keeps any earlier value.
     */
    private static final void onApplyClicked(RadioGroup radioGroup, TimelineDialogFragment fragment, View it) {
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.radioNone:
                fragment.selectedValue = "-1";
                SettingsManager.DisplayLabels.getTimelineName(fragment.getActivity(), fragment.selectedValue);
                break;
            case R.id.radioSticky:
                fragment.selectedValue = "1";
                SettingsManager.DisplayLabels.getTimelineName(fragment.getActivity(), fragment.selectedValue);
                break;
        }

        // Dismisses even when no value is chosen, so Apply always closes this dialog.
        Dialog dialog = fragment.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }

        String selection = fragment.selectedValue;
        // Saves before notifying, so the callback sees the settings already updated.
        if (selection != null) {
            fragment.getBinding().setTimeline(selection);
            fragment.onClick.invoke(selection);
        }
    }

    @Override
    public int getTheme() {
        // Styles the dialog with QuestionDialogTheme.
        return R.style.QuestionDialogTheme;
    }
}
