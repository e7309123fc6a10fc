/*
 * Reacts to storage-manager permission changes reported to the confirmation dialog. It shows or
 * hides the dialog's OK button and sets a title that asks for access, or asks to confirm locking
 * or unlocking the given count of files. Each title is written to both the builder and, once it
 * exists, the created dialog, so an update that arrives before create() is not lost.
 */
package app.gallery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.talrevex.gallery.mainui.BaseActivity;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

/**
    Lambda implementation that updates the Positive button visibility (OK action) based on whether the storage-manager permission is granted.
    It also updates the dialog’s title depending on whether the user is locking or unlocking private files, so the UI reflects the current permission state.
 */
final class PermissionStateCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    /**
     * Kept so a title set before the dialog is created still reaches it through create().
     */
    final AlertDialog.Builder builder;
    final BaseActivity activity;
    /**
     * Shared with showPermissionDialog and null until create() fills it; every use below checks it
     * for null.
     */
    final Ref.ObjectRef<androidx.appcompat.app.AlertDialog> dialogRef;
    final int count;
    final boolean unlock;

    @Override  // Function1
    public Unit invoke(Boolean p1) {
        onPermissionResult(p1);
        return Unit.INSTANCE;
    }
    /**
     * Both checks use the permission state passed in, not a fresh query. Without a dialog, only
     * the builder's title changes.
     */
    public final void onPermissionResult(boolean granted) {
        View it;

        androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) dialogRef.element;
        if (alertDialog != null) {
            View btnPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            it = btnPositive;
        } else {
            it = null;
        }
        if (it != null) {
            it.setVisibility(granted ? View.VISIBLE : View.GONE);
        }

        String title ;
        if (granted) {
            if (unlock) {
                // Both branches use the same unlock string, so count has no effect here.
                title = new StringBuilder().append(
                        count > 1 ? activity.getString(R.string.unlock_files) : activity.getString(R.string.unlock_files))
                        .append('?').toString();
            } else {
                // With count 3 this formats the plural string with 3; with 1 or 0 it formats the
                // singular string; '?' is appended either way.
                title = new StringBuilder().append(
                        count > 1 ? activity.getString(R.string.private_files, count) : activity.getString(R.string.private_file, count))
                        .append('?').toString();
            }
            builder.setTitle(title);
            androidx.appcompat.app.AlertDialog alertDialog2 = (androidx.appcompat.app.AlertDialog) dialogRef.element;
            if (alertDialog2 != null) {
                alertDialog2.setTitle(title);
                return;
            }
            return;
        }
        // Without permission the title always asks for access, whatever unlock or count are.
        builder.setTitle(R.string.request_access);
        androidx.appcompat.app.AlertDialog alertDialog3 = (androidx.appcompat.app.AlertDialog) dialogRef.element;
        if (alertDialog3 != null) {
            alertDialog3.setTitle(R.string.request_access);
        }
    }

    PermissionStateCallback(Ref.ObjectRef<androidx.appcompat.app.AlertDialog> objectRef, BaseActivity baseActivity, AlertDialog.Builder builder, boolean unlock, int count) {
        super(1);
        this.dialogRef = objectRef;
        this.activity = baseActivity;
        this.builder = builder;
        this.unlock = unlock;
        this.count = count;
    }


}
