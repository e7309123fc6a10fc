/*
 * Reads and writes single values in the app's default SharedPreferences. The runtime class of the
 * value passed in picks the typed getter or setter. On reads, that value is also returned when the
 * context is null, the type is unsupported, or the read throws. Doubles are stored as the long
 * that holds their IEEE-754 bits.
 */
package app.ads2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class PreferenceUtils {

    public static Object getPreference(Context context, String key, Object obj) {
        Reference weakReference = new WeakReference(context);
        if (((Context) weakReference.get()) == null) {
            // A null context yields the default without touching storage.
            return obj;
        }
        SharedPreferences defaultSharedPreferences = PreferenceManager
                .getDefaultSharedPreferences((Context) weakReference.get());
        try {
            // The default's type picks the getter, so reading a key stored as another type throws
            // ClassCastException, which is caught below.
            if (obj instanceof String) {
                return defaultSharedPreferences.getString(key, obj.toString());
            }
            if (obj instanceof Integer) {
                return defaultSharedPreferences.getInt(key, (Integer) obj);
            }
            if (obj instanceof Boolean) {
                return defaultSharedPreferences.getBoolean(key, (Boolean) obj);
            }
            if (obj instanceof Long) {
                return defaultSharedPreferences.getLong(key, (Long) obj);
            }
            if (obj instanceof Float) {
                return defaultSharedPreferences.getFloat(key, (Float) obj);
            }
            if (obj instanceof Double) {
                // Doubles are stored as their long bit pattern
                return Double.longBitsToDouble((long) defaultSharedPreferences.getLong(key, Double.doubleToLongBits((double) obj)));
            }
            // Unsupported types, including a null default, come back unchanged.
            return obj;
        } catch (Exception e) {
            Log.e("Execption", e.getMessage());
            return obj;
        }
    }

    public static void putPreference(Context context, String key, Object obj) {
        Reference weakReference = new WeakReference(context);
        if (((Context) weakReference.get()) != null) {
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences((Context) weakReference.get()).edit();
            if (obj instanceof Integer) {
                edit.putInt(key, (Integer) obj);
            } else if (obj instanceof String) {
                edit.putString(key, obj.toString());
            } else if (obj instanceof Boolean) {
                edit.putBoolean(key, (Boolean) obj);
            } else if (obj instanceof Long) {
                edit.putLong(key, (Long) obj);
            } else if (obj instanceof Float) {
                edit.putFloat(key, (Float) obj);
            } else if (obj instanceof Double) {
                // longBitsToDouble in getPreference turns these bits back into the same value; for
                // example, 1.0 is stored as the long 0x3FF0000000000000.
                edit.putLong(key, Double.doubleToRawLongBits((double) obj));
            }
            // commit writes synchronously on the calling thread, and an unsupported type still
            // commits an empty edit.
            edit.commit();
        }
    }
}
