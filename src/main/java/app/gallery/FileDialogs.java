/*
 * Builds and wires the app's modal dialogs for file flows: a name-input dialog used both to create
 * a folder under the public DCIM directory and to rename an item, a generic OK/Cancel dialog, a
 * delete/bin/restore confirmation, and a confirmation gated on all-files storage access. Public
 * methods inflate a layout, attach listeners that forward to private static handlers, and either
 * show the dialog or return it to the caller to show. Where a listener must reach a dialog not yet
 * created, a Ref.ObjectRef is shared and filled after the listeners are set. Results leave only
 * through the caller's Function0/Function1 callbacks, mostly after validation or an access check
 * passes.
 */
package app.gallery;

import app.settings.PermissionType;
import app.ui.activityutils.ActivityUtilsKt;
import app.ui.activityutils.AttributeResolver;
import app.ui.activityutils.PGViewKt;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.talrevex.gallery.mainui.BaseActivity;
import com.talrevex.gallery.moredata.morefileOperations.FileOperationType;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textview.MaterialTextView;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

/**
    FileDialogs provides a collection of helper methods to create and display
    consistent dialogs throughout the file-management flows in the app.

    It includes reusable dialogs for:
    - Creating or renaming albums/folders
    - Confirming delete/permanent delete/restore actions
    - Handling storage permission requests before a confirmed action

    Each function encapsulates UI construction and user
    interaction (validation, confirmations, and result handling).

 */
public final class FileDialogs {
   /**
    * Single shared instance; the public methods are instance methods called on it, and the
    * $default bridges take it as their receiver.
    */
   public static final FileDialogs INSTANCE = new FileDialogs();

    private FileDialogs() {
    }

    /**
     * Returns the dialog without showing it, so the caller must call show(). Create runs the
     * validation in onCreateAlbumConfirm, and the dialog stays open while the name is rejected.
     * Cancel dismisses and then runs cancelCallback if given. fileOperations only picks the toast
     * shown on success.
     */
    public final androidx.appcompat.app.AlertDialog createAlbumDialog(BaseActivity activity, FileOperationType fileOperations, Function1<? super String, Unit> callback, Function0<Unit> cancelCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fileOperations, "fileOperations");
        View view = LayoutInflater.from(activity).inflate(R.layout.pg_input_dialog_layout, null, false);
        EditText editText = (EditText) view.findViewById(R.id.edit_text);
        MaterialTextView titleText = (MaterialTextView) view.findViewById(R.id.txvDialogTitle);
        MaterialButton btnCreate = (MaterialButton) view.findViewById(R.id.btnCreate);
        MaterialButton btnCancel = (MaterialButton) view.findViewById(R.id.btnCancel);

        AlertDialog dialog = new MaterialAlertDialogBuilder(activity).setView(view).create();
        Intrinsics.checkNotNullExpressionValue(dialog, "MaterialAlertDialogBuild…ut)\n            .create()");

        android.view.Window window = dialog.getWindow();
        if (window != null) {
            // Mode 4 is SOFT_INPUT_STATE_VISIBLE, so the keyboard opens with the focused EditText
            // instead of needing an extra tap.
            window.setSoftInputMode(4);
        }
        android.view.Window window2 = dialog.getWindow();
        if (window2 != null) {
            // Colour 0 is fully transparent ARGB, so only the inflated layout's own background is
            // drawn and the default dialog frame disappears.
            window2.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
        }
        editText.requestFocus();

        titleText.setText(activity.getString(R.string.create_album));

        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(final View v) {
                FileDialogs.onCreateAlbumConfirm(editText, activity, callback, fileOperations, dialog, v);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(final View v) {
                // The dialog is dismissed before cancelCallback runs, so the callback sees it
                // already closed; a null cancelCallback just closes the dialog.
                onCreateCancelClick(dialog, v);
                if (cancelCallback != null) {
                    cancelCallback.invoke();
                }
            }

        });

        return dialog;
    }

    /**
     * Turns the typed name into a path inside the public DCIM directory and checks it before
     * handing it on. A failed check sets an error on the field and leaves the dialog open. On
     * success the error is cleared, the callback gets the full path, a toast may show, and the
     * dialog closes.
     */
    private static final void onCreateAlbumConfirm(EditText $editText, BaseActivity $activity, Function1<? super String, Unit> $callback, FileOperationType $fileOperations, AlertDialog $dialog, View v) {

        Intrinsics.checkNotNullParameter($activity, "$activity");
        Intrinsics.checkNotNullParameter($fileOperations, "$fileOperations");
        Intrinsics.checkNotNullParameter($dialog, "$dialog");

        String value = $editText.getText().toString();
        // The callback gets this absolute path, not the bare name, e.g. typing "Trips" yields
        // DCIM's path followed by "/Trips".
        String newDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), value).getPath();
        // The existence check runs first, so a name that already exists always reports the
        // "already exists" error, even if the name check would also fail.
        if (new File(newDir).exists()) {
            $editText.setError($activity.getString(R.string.error_valid_file_already_exist));
        } else if (!OverlayDrawables.isValidFileName(newDir)) {
            $editText.setError($activity.getString(R.string.error_valid_file_name));
        } else {
            $editText.setError(null);
            Function1<? super String, Unit> function1 = $callback;
            if (function1 != null) {
                Intrinsics.checkNotNullExpressionValue(newDir, "newDir");
                function1.invoke(newDir);
            }
            // Only MOVE and COPY show a short toast (duration 0 is LENGTH_SHORT); any other
            // operation type closes the dialog silently.
            if ($fileOperations == FileOperationType.MOVE) {
                Toast.makeText($activity, $activity.getString(R.string.add_success), 0).show();
            }
            if ($fileOperations == FileOperationType.COPY) {
                Toast.makeText($activity, $activity.getString(R.string.copy_success), 0).show();
            }
            $dialog.dismiss();
        }

    }

    /**
     * Builds a plain AlertDialog and shows it at once with builder.show(). Title and message can
     * each come from a resource id or a string. The buttons exist only when their callbacks are
     * given, so passing neither yields a dialog with no buttons.
     */
    public final void showSimpleDialog(Context context, Integer title, Integer message, String titleText, String messageText, Function0<Unit> onPositive, Function0<Unit> onNegative) {
        Intrinsics.checkNotNullParameter(context, "context");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) {
            builder.setTitle(title.intValue());
        }
        // The string setter runs after the resource setter, so when both title and titleText are
        // given the string wins; message and messageText behave the same way.
        if (titleText != null) {
            builder.setTitle(titleText);
        }
        if (message != null) {
            builder.setMessage(message.intValue());
        }
        if (messageText != null) {
            builder.setMessage(messageText);
        }
        // Each button runs its callback first and then dismisses, via onPositiveClick or
        // onNegativeClick.
        if (onPositive != null) {
            builder.setPositiveButton(R.string.ok, (DialogInterface.OnClickListener) (new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface di, int i) {
                    onPositiveClick(onPositive, di, i);
                }

            }));
        }
        if (onNegative != null) {
            builder.setNegativeButton(R.string.cancel, (DialogInterface.OnClickListener) (new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface di, int i) {
                    onNegativeClick(onNegative, di, i);
                }

            }));
        }
        builder.show();
    }

    // Default-argument bridge: the set bits of mask turn the matching optional arguments into null.
    public static void showSimpleDialog$default(FileDialogs fileDialogs, Context context, Integer title, Integer message, String titleText, String messageText, Function0 onPositive, Function0 onNegative, int mask, Object marker) {
        // Bit 1 is context and is never masked, and onPositive/onNegative are passed through
        // unchanged. For example mask 6 (2|4) nulls title and message, keeping the string forms.
        fileDialogs.showSimpleDialog(context, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : message, (mask & 8) != 0 ? null : titleText,
                (mask & 0x10) != 0 ? null : messageText, onPositive, onNegative);
    }

    /**
     * Callback runs before dismiss, so code inside it still sees the dialog open.
     */
    private static final void onPositiveClick(Function0<Unit> $callBack, DialogInterface $di, int i) {
        $callBack.invoke();
        $di.dismiss();
    }


    private static final void onNegativeClick(Function0<Unit> $cancelCallback, DialogInterface $di, int i) {
        $cancelCallback.invoke();
        $di.dismiss();
    }

    /**
     * Picks one of three modes: restore, permanent delete, or move to bin. It builds a
     * custom-layout dialog whose own buttons drive the result and shows it immediately. The
     * optional view is re-enabled whenever the dialog is dismissed. A checked Exception thrown
     * here leaves through sneakyThrow without a throws clause.
     */
    public final void showDeleteConfirmDialog(BaseActivity activity, int fileCount, boolean permanentDeleteOnly, boolean isRestore, final View view, final Function1<? super FileOperationType, Unit> callBack) {
        try {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(callBack, "callBack");

            // Non-short-circuit & on booleans; both flags set is rejected before any UI is built.
            if ((permanentDeleteOnly & isRestore)) {
                throw new Exception("permanentDeleteOnly and isRestore both can not be true");
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // The click listeners are created before the dialog exists, so they read it through
            // this ref, which is filled by create() further down.
            final Ref.ObjectRef<AlertDialog> objectRef = new Ref.ObjectRef<>();

            View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_pg_delete_confirm, null, false);
            MaterialButton btnDelete = (MaterialButton) layout.findViewById(R.id.btnDelete);
            MaterialButton btnCancel = (MaterialButton) layout.findViewById(R.id.btnCancel);
            MaterialTextView txvDetail = (MaterialTextView) layout.findViewById(R.id.txvDetail);
            MaterialTextView txvTitle = (MaterialTextView) layout.findViewById(R.id.txvTitle);
            AppCompatImageView imvIcon = (AppCompatImageView) layout.findViewById(R.id.imvIcon);

            builder.setView(layout);


            // isRestore is checked first and permanentDeleteOnly second; with neither flag set the
            // default is move-to-bin, whose texts ignore fileCount.
            if (isRestore) {
                btnDelete.setText(activity.getString(R.string.restore));
                // Only counts above 1 take the plural restore text; 0 and 1 both use the singular
                // one.
                if (fileCount > 1) {
                    txvDetail.setText(activity.getString(R.string.restore_detail));
                } else {
                    txvDetail.setText(activity.getString(R.string.restore_detail_2));
                }
                imvIcon.setImageResource(R.drawable.ic_restore_dialog);
            } else if (permanentDeleteOnly) {
                txvTitle.setText(activity.getString(R.string.permanent_delete));
                if (fileCount > 1) {
                    txvDetail.setText(activity.getString(R.string.permanent_delete_detail_2));
                } else {
                    txvDetail.setText(activity.getString(R.string.permanent_delete_detail));
                }
            } else {
                txvTitle.setText(activity.getString(R.string.file_move_bin));
                txvDetail.setText(activity.getString(R.string.file_bin_detail));
            }



            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(final View v) {
                    FileDialogs.onDeleteOptionClick(objectRef, isRestore, callBack, permanentDeleteOnly, v);
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(final View v) {
                    onDeleteCancelClick(objectRef, v);
                }
            });

            // Must come after the listeners above are attached, because their handlers dereference
            // objectRef.element only when clicked.
            objectRef.element = builder.create();
            Window window = ((AlertDialog) objectRef.element).getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            ((AlertDialog) objectRef.element).setOnShowListener(new DialogInterface.OnShowListener() {
                @Override // android.content.DialogInterface.OnShowListener
                public final void onShow(final DialogInterface d) {
                    // Hides the dialog's standard positive button, if it has one, when all-files
                    // access is missing.
                    onDeleteDialogShow(objectRef, d);
                }
            });
            ((AlertDialog) objectRef.element).show();
            ((AlertDialog) objectRef.element).setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override // android.content.DialogInterface.OnDismissListener
                public final void onDismiss(final DialogInterface d) {
                    // The dismiss listener is attached after show(); any dismissal, by Delete,
                    // Cancel or back, re-enables the passed view.
                    onDeleteDialogDismiss(view, d);
                }
            });
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, including the Exception above, without
            // wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Default-argument bridge: the set bits of mask turn the matching optional arguments into false or null.
    public static void showDeleteConfirmDialog$default(FileDialogs fileDialogs, BaseActivity activity, int fileCount, boolean permanentDeleteOnly, boolean isRestore, View view, Function1 callBack, int mask, Object marker) {
        // Bit 4 maps to permanentDeleteOnly, 8 to isRestore and 0x10 to view; fileCount and
        // callBack are not maskable. For example mask 0x18 gives move-to-bin mode with no view to
        // re-enable.
        fileDialogs.showDeleteConfirmDialog(activity, fileCount, (mask & 4) != 0 ? false : permanentDeleteOnly, (mask & 8) != 0 ? false : isRestore,
                (mask & 0x10) != 0 ? null : view, callBack);
    }

    /**
     * Closes the dialog first, then reports an operation only when all-files access is held;
     * without access the callback is never invoked. isRestore wins over permanentDeleteOnly,
     * mirroring the mode chosen when the dialog was built.
     */
    private static final void onDeleteOptionClick(Ref.ObjectRef<AlertDialog> $dialog, boolean $isRestore, Function1<? super FileOperationType, Unit> $callBack, boolean $permanentDeleteOnly, View v) {
        Intrinsics.checkNotNullParameter($dialog, "$dialog");
        Intrinsics.checkNotNullParameter($callBack, "$callBack");
        androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) $dialog.element;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        if (StorageUtils.hasAllFilesAccess()) {
            if ($isRestore) {
                $callBack.invoke(FileOperationType.RESTORE_FROM_RECYCLE_BIN);
            } else if (!$permanentDeleteOnly) {
                $callBack.invoke(FileOperationType.MOVE_TO_RECYCLE_BIN);
            } else {
                $callBack.invoke(FileOperationType.DELETE);
            }
        }
    }


    private static final void onDeleteCancelClick(Ref.ObjectRef<AlertDialog> $dialog, View v) {
        Intrinsics.checkNotNullParameter($dialog, "$dialog");
        androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) $dialog.element;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    /**
     * The view may be null, as when the $default bridge masks it out; then dismissal does nothing
     * else.
     */
    private static final void onDeleteDialogDismiss(View $view, DialogInterface it) {
        if ($view != null) {
            $view.setEnabled(true);
        }
    }


    /**
     * Reads the dialog from the shared ref, which is already set because show() runs after
     * create().
     */
    private static final void onDeleteDialogShow(Ref.ObjectRef<AlertDialog> $dialog, DialogInterface it) {
        Intrinsics.checkNotNullParameter($dialog, "$dialog");
        View btnPositive = ((AlertDialog) $dialog.element).getButton(DialogInterface.BUTTON_POSITIVE);

        if (btnPositive != null) {
            btnPositive.setVisibility(StorageUtils.hasAllFilesAccess() ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Two paths lead to the callback. The direct path is taken when locking with skipConfirmation:
     * it launches a screen and runs the callback from that screen's result. Otherwise a
     * confirmation dialog is built with an embedded permission-request group, and OK runs the
     * callback only if all-files access is held when it is pressed.
     */
    public final void showPermissionDialog(final BaseActivity activity, final int fileCount, boolean unlock, boolean skipConfirmation, final Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");

        // With storage permission, the lock screen is launched and the callback runs only on
        // RESULT_OK (ResultOkCallback). Without it, the security screen is launched and the
        // callback runs only if permission is held when it returns (StoragePermissionCallback).
        if (!unlock && skipConfirmation) {
            if (AttributeResolver.hasStoragePermission(activity)) {
                ActivityUtilsKt.launchLockScreen(activity, null, true, false, new ResultOkCallback(callback));
            } else {
                ActivityUtilsKt.launchSecurityScreen(activity, null, null, true, new StoragePermissionCallback(activity, callback));
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            final Ref.ObjectRef<AlertDialog> dialog = new Ref.ObjectRef<>();
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_pg_simple_confirm_with_permission, null, false);
            View findViewById = view.findViewById(R.id.includeRequestPermission);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.includeRequestPermission)");
            ViewGroup permissionGroup = (ViewGroup) findViewById;
            builder.setView(view);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface di, int i) {
                    onPermissionPositiveClick(callback, di, i);
                }

            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(final DialogInterface d, final int w) {
                    onPermissionNegativeClick(d, w);
                }

            });




            // Binds the permission group to the storage-manager permission.
            // PermissionStateCallback receives the ref while it is still empty, so if it fires
            // before create() it can only set the builder's title, which create() below then picks
            // up.
            PGViewKt.bindPermissionRequest(permissionGroup, activity, PermissionType.STORAGE_MANAGER, new String[0], new PermissionStateCallback(dialog, activity, builder, unlock, fileCount));
            // Filling the ref here lets later permission updates change the live dialog's title
            // and OK button.
            dialog.element = builder.create();
            androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) dialog.element;
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override // android.content.DialogInterface.OnShowListener
                public final void onShow(final DialogInterface d) {
                    onPermissionDialogShow(dialog, d);
                }

            });
            ((androidx.appcompat.app.AlertDialog) dialog.element).show();
        }

    }

    // Default-argument bridge: the set bits of mask turn the matching optional arguments into false.
    public static void showPermissionDialog$default(FileDialogs fileDialogs, BaseActivity activity, int fileCount, boolean unlock, boolean skipConfirmation, Function0 callback, int mask, Object marker) {
        // Bit 4 maps to unlock and bit 8 to skipConfirmation, so a masked call always shows the
        // confirmation dialog.
        fileDialogs.showPermissionDialog(activity, fileCount, (mask & 4) != 0 ? false : unlock, (mask & 8) != 0 ? false : skipConfirmation, callback);
    }

    /**
     * Dismisses first and re-checks access at click time, so granting access elsewhere after the
     * dialog opened still lets OK proceed.
     */
    private static final void onPermissionPositiveClick(Function0<Unit> $callback, DialogInterface di, int i) {
        Intrinsics.checkNotNullParameter($callback, "$callback");
        di.dismiss();
        if (StorageUtils.hasAllFilesAccess()) {
            $callback.invoke();
        }
    }

    private static final void onPermissionNegativeClick(DialogInterface d, int w) {
        d.dismiss();
    }


    private static final void onPermissionDialogShow(Ref.ObjectRef<AlertDialog> $dialog, DialogInterface it) {
        Intrinsics.checkNotNullParameter($dialog, "$dialog");
        // -1 is DialogInterface.BUTTON_POSITIVE; OK stays hidden until access is granted.
        View button = ((AlertDialog) $dialog.element).getButton(-1);
        if (button != null) {
            button.setVisibility(StorageUtils.hasAllFilesAccess() ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Reuses the name-input layout with rename texts, prefilled with oldName. Like
     * createAlbumDialog, it returns the dialog unshown and leaves show() to the caller.
     */
    public final androidx.appcompat.app.AlertDialog showRenameDialog(BaseActivity activity, String oldName, Function1<? super String, Unit> callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(oldName, "oldName");
        View view = LayoutInflater.from(activity).inflate(R.layout.pg_input_dialog_layout, null, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(activity).inflate(R…alog_layout, null, false)");
        EditText inputFileNameText = (EditText) view.findViewById(R.id.edit_text);
        MaterialTextView titleText = (MaterialTextView) view.findViewById(R.id.txvDialogTitle);
        MaterialButton btnCreate = (MaterialButton) view.findViewById(R.id.btnCreate);
        MaterialButton btnCancel = (MaterialButton) view.findViewById(R.id.btnCancel);
        inputFileNameText.setText(oldName);
        // Puts the cursor after the last character of the old name.
        inputFileNameText.setSelection(oldName.length());
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity).setView(view).create();
        Intrinsics.checkNotNullExpressionValue(dialog, "MaterialAlertDialogBuild…ut)\n            .create()");

        android.view.Window window = dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(4);
        }
        android.view.Window window2 = dialog.getWindow();
        if (window2 != null) {
            window2.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
        }
        inputFileNameText.requestFocus();
        titleText.setText(activity.getString(R.string.rename));
        btnCreate.setText(activity.getString(R.string.rename));
        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(final View it) {
                onRenameConfirmClick(inputFileNameText, activity, callback, dialog, it);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(final View it) {
                onRenameCancelClick(dialog, it);
            }

        });

        return dialog;

    }

    /**
     * Rejects blank input and any name containing one of \ / : ? < > |, showing the same error for
     * both. Otherwise it passes the text as typed, untrimmed, to the callback and closes the
     * dialog.
     */
    private static final void onRenameConfirmClick(EditText $inputFileNameText, BaseActivity $activity, Function1<? super String, Unit> $callback, androidx.appcompat.app.AlertDialog $dialog, View it) {
        Intrinsics.checkNotNullParameter($activity, "$activity");
        Intrinsics.checkNotNullParameter($dialog, "$dialog");
        String v = $inputFileNameText.getText().toString();
        // Trimming applies only to this check, e.g. "   " fails here but " a " passes and is
        // passed on with its spaces.
        if (StringsKt.trim((CharSequence) v).toString().length() == 0) {
            $inputFileNameText.setError($activity.getString(R.string.error_valid_edit_name));
        } else if (StringsKt.indexOfAny(v, "\\/:?<>|".toCharArray(), 0, false) > -1) {
            $inputFileNameText.setError($activity.getString(R.string.error_valid_edit_name));
        } else {
            Function1<? super String, Unit> function1 = $callback;
            if (function1 != null) {
                // A null callback still closes the dialog on valid input.
                function1.invoke(v);
            }
            $dialog.dismiss();
        }

    }

    /**
     * Used as the Cancel handler of the rename dialog.
     */
    private static final void onRenameCancelClick(AlertDialog $dialog, View it) {
        Intrinsics.checkNotNullParameter($dialog, "$dialog");
        $dialog.dismiss();
    }


    /**
     * Used by createAlbumDialog's Cancel; cancelCallback runs after this returns.
     */
    private static final void onCreateCancelClick(AlertDialog $dialog, View v) {
        Intrinsics.checkNotNullParameter($dialog, "$dialog");
        $dialog.dismiss();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so a checked throwable passes the
        // compiler while the cast is erased at runtime. The declared return type lets callers
        // write "throw sneakyThrow(t)" so the compiler sees the branch end.
        throw (T) thrown;
    }

}
