/*
 * Builds and drives one custom dialog for a context. createView inflates a layout, installs it in
 * a new untitled, transparent, non-cancelable Dialog, and returns the view for the caller to bind.
 * showDialog and dismissDialog then toggle that dialog. Call createView first, because every other
 * member reads customDialog, which throws until it is set. Each createView call replaces the
 * stored dialog without dismissing the previous one.
 */
package app.ads2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class DialogHelper {

    private final Context context;

    public Dialog customDialog;

    /**
     * This is a default-argument bridge: bit value 2 in the mask marks onCancel as omitted, so it
     * becomes null.
     */
    public static View createView$default(DialogHelper dialogHelper, int layoutId, Function0 function0, int i, Object obj) {
        if ((i & 2) != 0) {
            function0 = null;
        }
        return dialogHelper.createView(layoutId, function0);
    }

    public final View createView(int layoutId, final Function0<Unit> onCancel) {
        View view = LayoutInflater.from(this.context).inflate(layoutId, null, false);
        setCustomDialog(new Dialog(this.context));
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
        getCustomDialog().requestWindowFeature(1);
        Window window = getCustomDialog().getWindow();
        if (window != null) {
            // Color 0 is fully transparent, so only the inflated layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        getCustomDialog().setContentView(view);
        // Back press and outside touches cannot cancel the dialog, so the listener below fires
        // only when code calls cancel().
        getCustomDialog().setCancelable(false);
        getCustomDialog().setCanceledOnTouchOutside(false);
        getCustomDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public final void onCancel(DialogInterface dialogInterface) {
                DialogHelper.invokeCancelCallback(onCancel, dialogInterface);
            }
        });
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return view;
    }

    private static final void invokeCancelCallback(Function0 function0, DialogInterface dialogInterface) {
        // onCancel is optional, and a null callback makes cancellation silent.
        if (function0 != null) {
            function0.invoke();
        }
    }

    public final void dismissDialog() {
        // The guards keep a hidden dialog from being dismissed and a visible one from being shown
        // twice.
        if (isDialogShowing()) {
            getCustomDialog().dismiss();
        }
    }

    public final void showDialog() {
        if (!isDialogShowing()) {
            getCustomDialog().show();
        }
    }

    public final Dialog getCustomDialog() {
        Dialog dialog = this.customDialog;
        if (dialog != null) {
            return dialog;
        }
        Intrinsics.throwUninitializedPropertyAccessException("customDialog");
        return null;
    }

    public final void setCustomDialog(Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "<set-?>");
        this.customDialog = dialog;
    }

    public final boolean isDialogShowing() {
        return getCustomDialog().isShowing();
    }

    public DialogHelper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
