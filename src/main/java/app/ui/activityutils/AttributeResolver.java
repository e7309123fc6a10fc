package app.ui.activityutils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.gallery.LockType;
import app.settings.PrivatePreferenceHelper;

/**
 * Answers about the app's state that the screens and workers share.
 */
public final class AttributeResolver {
    private AttributeResolver() {
    }

    /** Whether the app may read the device's photos and videos (all-files access counts too). */
    public static boolean hasStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return isGranted(context, Manifest.permission.READ_MEDIA_IMAGES)
                    || isGranted(context, Manifest.permission.READ_MEDIA_VIDEO);
        }
        return isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The lock type the user set (PIN or pattern), or null when none is set. */
    public static LockType getLockType(Context context) {
        String type = PrivatePreferenceHelper.INSTANCE.getString2(context, "KEY_SET_LOCK_TYPE", null);
        return type == null ? null : LockType.PARSER.parse(type);
    }

    /** Whether a PIN or pattern is set, so the private album and the lock screens ask for it. */
    public static boolean isLockActive(Context context) {
        return getLockType(context) != null
                && PrivatePreferenceHelper.INSTANCE.getString2(context, "KEY_SET_LOCK_VALUE", null) != null;
    }

    /** Whether the whole app is locked: the lock screen comes before the gallery. */
    public static boolean isLockEnabled(Context context) {
        return isAppLockEnabled(context) && isLockActive(context);
    }

    public static boolean isSetupRequired(Context context) {
        return !isLockActive(context);
    }

    public static boolean isAppLockEnabled(Context context) {
        return PrivatePreferenceHelper.INSTANCE.getBoolean2(context, "KEY_LOCK_FULL_APP", false);
    }

    public static boolean isFakeLockEnabled(Context context) {
        return PrivatePreferenceHelper.INSTANCE.getBoolean2(context, "KEY_LOCK_2_0", false);
    }

    public static boolean isFingerPrintEnabled(Context context) {
        return PrivatePreferenceHelper.INSTANCE.getBoolean2(context, "KEY_SET_LOCK_BIO_METRIC", false);
    }

    /** Whether the device can check a fingerprint (or other strong biometric) now. */
    public static boolean isFingerPrintAvailable(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return false;
        }
        android.hardware.biometrics.BiometricManager manager =
                context.getSystemService(android.hardware.biometrics.BiometricManager.class);
        return manager != null
                && manager.canAuthenticate() == android.hardware.biometrics.BiometricManager.BIOMETRIC_SUCCESS;
    }

    /** The colour that a theme attribute of the context's theme gives. */
    public static int resolveAttribute(Context context, int attr, TypedValue typedValue, boolean resolveRefs) {
        context.getTheme().resolveAttribute(attr, typedValue, resolveRefs);
        if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return typedValue.data;
        }
        return typedValue.resourceId != 0 ? ContextCompat.getColor(context, typedValue.resourceId) : typedValue.data;
    }

    public static int resolveBackgroundColor(Context context) {
        return resolveAttribute(context, android.R.attr.colorBackground, new TypedValue(), true);
    }

    /** Columns of the media grids: one per 100 dp of screen width, at least three. */
    public static int getColumnCount(Context context) {
        return Math.max(3, context.getResources().getConfiguration().screenWidthDp / 100);
    }

    public static void showToast(Context context, int stringRes) {
        Toast.makeText(context, stringRes, Toast.LENGTH_SHORT).show();
    }
}
