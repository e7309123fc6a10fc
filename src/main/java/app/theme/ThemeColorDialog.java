/*
 * Lets the user pick one of five theme colors and saves the choice. onViewCreated looks up the
 * five swatch views and the apply button, highlights the swatch matching the color stored in
 * SettingsManager, and wires the click listeners. Each swatch click records a ThemeColor in
 * selectedTheme and moves the highlight. The apply button stores that color's name and recreates
 * the host activity, or, when nothing was tapped, dismisses with a toast. The stored name has to
 * equal one of the switch's case strings for the opening highlight to appear.
 */
package app.theme;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import app.settings.SettingsManager;
import app.settings.ThemeColor;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeColorDialog extends DialogFragment {
    /**
     * Static holder exposing newInstance, the factory for new dialogs.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Null until a swatch is tapped in this dialog instance. The color highlighted when the dialog
     * opens is not copied here, so pressing apply without a tap takes the toast path.
     */
    private ThemeColor selectedTheme;

    /**
     * Assigned in onViewCreated. Every read checks for null and throws an uninitialized-property
     * exception naming the view id, so touching these earlier fails loudly.
     */
    private ShapeableImageView redThemeView, pinkThemeView, greenThemeView, blueThemeView, yellowThemeView;
    private MaterialButton applyButton;


    /**
     * Click handler for the red swatch: it records the choice, then moves the highlight to that
     * view. The four handlers below follow the same pattern with their own color and view.
     */
    private static final void selectRed(ThemeColorDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.selectedTheme = ThemeColor.Red;
        ShapeableImageView view = this$0.redThemeView;
        if (view == null) {
            // The throw call never returns, so the null assignment after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("clkTheme2");
            view = null;
        }
        this$0.highlightSelected(view);
    }

    private static final void selectPink(ThemeColorDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.selectedTheme = ThemeColor.Pink;
        ShapeableImageView view = this$0.pinkThemeView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clkTheme3");
            view = null;
        }
        this$0.highlightSelected(view);
    }

    private static final void selectGreen(ThemeColorDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.selectedTheme = ThemeColor.Green;
        ShapeableImageView view = this$0.greenThemeView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clkTheme4");
            view = null;
        }
        this$0.highlightSelected(view);
    }

    private static final void selectBlue(ThemeColorDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.selectedTheme = ThemeColor.Blue;
        ShapeableImageView view = this$0.blueThemeView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clkTheme5");
            view = null;
        }
        this$0.highlightSelected(view);
    }

    private static final void selectYellow(ThemeColorDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.selectedTheme = ThemeColor.Yellow;
        ShapeableImageView view = this$0.yellowThemeView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clkTheme6");
            view = null;
        }
        this$0.highlightSelected(view);
    }

    /**
     * With a choice made, saves and applies it. Otherwise it closes the dialog and shows a toast
     * keyed to the current color, since nothing changed.
     */
    private static final void onApplyClicked(ThemeColorDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.selectedTheme != null) {
            ThemeColor themeColor = this$0.selectedTheme;
            // Repeats the null test above, so it cannot fail here.
            Intrinsics.checkNotNull(themeColor);
            this$0.applyTheme(themeColor);
        } else {
            Dialog dialog = this$0.getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
            Toast.makeText(
                    this$0.requireContext(),
                    this$0.getString(R.string.toast_current_color),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Persists the enum constant's name, for example "Blue" for ThemeColor.Blue, which is the same
     * string the switch in onViewCreated matches. The dialog is dismissed before recreate so the
     * fragment is removed rather than restored with the rebuilt activity.
     */
    private final void applyTheme(ThemeColor color) {
        SettingsManager.getInstance(requireActivity()).setColor(color.name());
        dismiss();
        requireActivity().recreate();
    }

    /**
     * Clears every swatch first, removing its image (resource id 0) and its stroke. Only the given
     * view then gets the check drawable and a 6 px stroke, so exactly one swatch shows as
     * selected.
     */
    private final void highlightSelected(ShapeableImageView selectedView) {

        AppCompatImageView appCompatImageView;
        AppCompatImageView appCompatImageView2;
        appCompatImageView = redThemeView;
        AppCompatImageView appCompatImageView3;
        if (appCompatImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clkTheme2");
            appCompatImageView3 = null;
        } else appCompatImageView3 = appCompatImageView;
        appCompatImageView3.setImageResource(0);

        appCompatImageView = pinkThemeView;
        if (appCompatImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clkTheme3");
            appCompatImageView2 = null;
        } else appCompatImageView2 = appCompatImageView;


        appCompatImageView2.setImageResource(0);

        appCompatImageView = greenThemeView;
        if (appCompatImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clkTheme4");
            appCompatImageView2 = null;
        } else appCompatImageView2 = appCompatImageView;

        appCompatImageView2.setImageResource(0);

        appCompatImageView = blueThemeView;
        if (appCompatImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clkTheme5");
            appCompatImageView2 = null;
        } else appCompatImageView2 = appCompatImageView;

        appCompatImageView2.setImageResource(0);

        appCompatImageView = yellowThemeView;
        if (appCompatImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clkTheme6");
            appCompatImageView2 = null;
        } else appCompatImageView2 = appCompatImageView;


        appCompatImageView2.setImageResource(0);

        ShapeableImageView shapeableImageView;
        shapeableImageView = redThemeView;
        if (shapeableImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clkTheme2");
            shapeableImageView = null;
        }
        shapeableImageView.setStrokeWidth(0);

        shapeableImageView = pinkThemeView;
        if (shapeableImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clkTheme3");
            shapeableImageView = null;
        }
        shapeableImageView.setStrokeWidth(0);

        shapeableImageView = greenThemeView;
        if (shapeableImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clkTheme4");
            shapeableImageView = null;
        }
        shapeableImageView.setStrokeWidth(0);

        shapeableImageView = blueThemeView;
        if (shapeableImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clkTheme5");
            shapeableImageView = null;
        }
        shapeableImageView.setStrokeWidth(0);

        shapeableImageView = yellowThemeView;
        if (shapeableImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clkTheme6");
            shapeableImageView = null;
        }
        shapeableImageView.setStrokeWidth(0);


        // The highlight is applied last so the reset above cannot wipe it, even though
        // selectedView is always one of the five swatches.
        selectedView.setImageResource(R.drawable.ic_select_color_dialog);
        selectedView.setStrokeWidth(6);
    }

    /**
     * Makes the dialog window's background transparent and sizes the window to full width (-1,
     * MATCH_PARENT) and content height (-2, WRAP_CONTENT) before inflating.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Dialog dialog = getDialog();
        Window window;
        if (dialog != null) {
            window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(
                        R.color.transparent);
            }
        }
        dialog = getDialog();

        Window window1;
        if (dialog != null) {
            window1 = dialog.getWindow();
            if (window1 != null) {
                window1.setLayout(-1, -2);
            }
        }
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.dialog_pg_color_preference, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        View appCompatImageView;
        View appCompatImageView3;

        // The views are looked up first because the highlight and listener code below reads these
        // fields and would throw if they were unset.
        appCompatImageView = view.findViewById(R.id.btnApply);
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "view.findViewById(R.id.btnApply)");
        applyButton = (MaterialButton) appCompatImageView;

        // The ids clkTheme2 to clkTheme6 map, in order, to red, pink, green, blue and yellow.
        appCompatImageView = view.findViewById(R.id.clkTheme2);
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "view.findViewById(R.id.clkTheme2)");
        redThemeView = (ShapeableImageView) appCompatImageView;

        appCompatImageView = view.findViewById(R.id.clkTheme3);
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "view.findViewById(R.id.clkTheme3)");
        pinkThemeView = (ShapeableImageView) appCompatImageView;


        appCompatImageView = view.findViewById(R.id.clkTheme4);
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "view.findViewById(R.id.clkTheme4)");
        greenThemeView = (ShapeableImageView) appCompatImageView;

        appCompatImageView = view.findViewById(R.id.clkTheme5);
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "view.findViewById(R.id.clkTheme5)");
        blueThemeView = (ShapeableImageView) appCompatImageView;


        appCompatImageView = view.findViewById(R.id.clkTheme6);
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "view.findViewById(R.id.clkTheme6)");
        yellowThemeView = (ShapeableImageView) appCompatImageView;


        View appCompatImageView2 = null;
        // The stored color decides the opening highlight. A null value, or any name other than the
        // five cases, leaves every swatch unmarked.
        String currentTheme = SettingsManager.getInstance(requireActivity()).getColor();

        // A switch on a null String throws, so null is filtered out here.
        if (currentTheme != null) {
            switch (currentTheme) {
                case "Red":
                    appCompatImageView3 = redThemeView;
                    if (appCompatImageView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("clkTheme2");
                        appCompatImageView = null;
                    } else appCompatImageView = appCompatImageView3;
                    highlightSelected((ShapeableImageView) appCompatImageView);
                    break;
                case "Pink":
                    appCompatImageView3 = pinkThemeView;

                    if (appCompatImageView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("clkTheme3");
                        appCompatImageView = null;
                    } else appCompatImageView = appCompatImageView3;
                    highlightSelected((ShapeableImageView) appCompatImageView);
                    break;
                case "Green":
                    appCompatImageView3 = greenThemeView;
                    if (appCompatImageView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("clkTheme4");
                        appCompatImageView = null;
                    } else appCompatImageView = appCompatImageView3;
                    highlightSelected((ShapeableImageView) appCompatImageView);
                    break;
                case "Blue":
                    appCompatImageView3 = blueThemeView;
                    if (appCompatImageView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("clkTheme5");
                        appCompatImageView = null;
                    } else appCompatImageView = appCompatImageView3;
                    highlightSelected((ShapeableImageView) appCompatImageView);
                    break;
                case "Yellow":
                    appCompatImageView3 = yellowThemeView;
                    if (appCompatImageView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("clkTheme6");
                        appCompatImageView = null;
                    } else appCompatImageView = appCompatImageView3;
                    highlightSelected((ShapeableImageView) appCompatImageView);
                    break;
            }
        }

        appCompatImageView = redThemeView;
        if (appCompatImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clkTheme2");
            appCompatImageView = null;
        }
        // Captured once so each listener lambda passes this dialog to its static handler.
        ThemeColorDialog themeColor = this;
        appCompatImageView.setOnClickListener(v -> selectRed(themeColor, v));


        appCompatImageView = pinkThemeView;
        if (appCompatImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clkTheme3");
            appCompatImageView = null;
        }

        appCompatImageView.setOnClickListener(v -> selectPink(themeColor, v));


        appCompatImageView = greenThemeView;
        if (appCompatImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clkTheme4");
            appCompatImageView = null;
        }

        appCompatImageView.setOnClickListener(v -> selectGreen(themeColor, v));


        appCompatImageView = blueThemeView;
        if (appCompatImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clkTheme5");
            appCompatImageView = null;
        }

        appCompatImageView.setOnClickListener(v -> selectBlue(themeColor, v));


        appCompatImageView = yellowThemeView;
        if (appCompatImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clkTheme6");
            appCompatImageView = null;
        }

        appCompatImageView.setOnClickListener(v -> selectYellow(themeColor, v));

        // Same uninitialized check as for the swatches, using the btnApply id.
        appCompatImageView2 = applyButton;
        if (appCompatImageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnApply");
        } else appCompatImageView = appCompatImageView2;
        appCompatImageView.setOnClickListener(v -> onApplyClicked(themeColor, v));
    }

    /**
     * Gives the dialog the QuestionDialogTheme style.
     */
    @Override
    public int getTheme() {
        return R.style.QuestionDialogTheme;
    }

    public static final class Companion {

        private Companion() {

        }

        /**
         * Public constructor taking a marker argument; it only delegates to the private one and
         * ignores the marker.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Plain factory; the new dialog receives no arguments.
         */
        public static ThemeColorDialog newInstance() {
            return new ThemeColorDialog();
        }
    }
}
