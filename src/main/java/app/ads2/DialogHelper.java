package app.ads2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import dg.u_2;

import app.collections.m_2;

import pg.a_2;

public final class DialogHelper {

    private final Context context;

    public Dialog customDialog;

    public static View createView$default(DialogHelper dialogHelper, int layoutId, a_2 function0, int i, Object obj) {
        // Bit 2 of the mask means no onCancel was passed, so it defaults to null.
        if ((i & 2) != 0) {
            function0 = null;
        }
        return dialogHelper.createView(layoutId, function0);
    }

    public final View createView(int layoutId, final a_2<u_2> onCancel) {
        View view = LayoutInflater.from(this.context).inflate(layoutId, null, false);
        // Each call replaces customDialog with a new Dialog, so show and dismiss act on the newest
        // one.
        setCustomDialog(new Dialog(this.context));
        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView, or the
        // dialog rejects it.
        getCustomDialog().requestWindowFeature(1);
        Window window = getCustomDialog().getWindow();
        if (window != null) {
            // Transparent window background, so only the inflated layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        getCustomDialog().setContentView(view);
        // Back presses and outside taps do not cancel, so the cancel callback runs only on an
        // explicit cancel().
        getCustomDialog().setCancelable(false);
        getCustomDialog().setCanceledOnTouchOutside(false);
        getCustomDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public final void onCancel(DialogInterface dialogInterface) {
                DialogHelper.invokeCancelCallback(onCancel, dialogInterface);
            }
        });
        m_2.e(view, "view");
        return view;
    }

    private static final void invokeCancelCallback(a_2 function0, DialogInterface dialogInterface) {
        if (function0 != null) {
            function0.c();
        }
    }

    /**
     * Both toggles need createView to have run first, because they read customDialog.
     */
    public final void dismissDialog() {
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
        m_2.q("customDialog");
        return null;
    }

    public final void setCustomDialog(Dialog dialog) {
        m_2.f(dialog, "<set-?>");
        this.customDialog = dialog;
    }

    public final boolean isDialogShowing() {
        return getCustomDialog().isShowing();
    }

    public DialogHelper(Context context) {
        m_2.f(context, "context");
        this.context = context;
    }
}
