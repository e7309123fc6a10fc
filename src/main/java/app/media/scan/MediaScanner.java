/*
 * Holds process-wide path lists, the filter that picks top-level media folders on storage, and the
 * callback slot that subclass scanners use to report results. The ignored and pinned lists are
 * static, so the first scanner built fills them and every later instance reuses them.
 * isAllowedPath reads excludedNames and ignoredPaths, and listMediaFiles applies it to the entries
 * directly under each storage root.
 */
package app.media.scan;

import android.content.Context;
import android.os.Environment;

import app.gallery.StorageUtil;
import app.media.scan2.MediaLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public abstract class MediaScanner {
    /**
     * Substrings read by isExcludedName, matchesAnyPath and isAllowedPath; isAllowedPath rejects a
     * path that contains any of them.
     */
    private static final String[] excludedNames = new String[]{};
    /**
     * Fallback contents for pinnedPaths when the pinned list file can't be read.
     */
    private static final String[] defaultPinned = new String[]{};
    /**
     * Static and shared by every scanner subclass; null until the first constructor call or an
     * explicit initIgnoredPaths.
     */
    private static ArrayList<String> ignoredPaths;
    private static ArrayList<String> pinnedPaths;
    /**
     * Loader in use for the latest scan, set by the subclasses before they start loading.
     */
    MediaLoader scanner;
    private Callback callback;

    /**
     * Each static list is set up only while still null, so building more scanners does not reload
     * the pinned file; picking up changes takes an explicit loadPinnedPaths call.
     */
    MediaScanner(Context context) {
        if (MediaScanner.ignoredPaths == null) {
            MediaScanner.initIgnoredPaths(context);
        }
        if (MediaScanner.pinnedPaths == null) {
            MediaScanner.loadPinnedPaths(context);
        }
    }

    /**
     * Collects only the direct entries of each root, not deeper levels, and filters each through
     * isAllowedPath. The primary external storage directory comes first, then each root from
     * StorageUtil in order, with no removal of duplicates.
     */
    public static File[] listMediaFiles(Context context) {
        FileFilter fileFilter = new FileFilter() {
            @Override
            public boolean accept(File file) {
                if (file != null && MediaScanner.isAllowedPath(file.getPath())) {
                    return true;
                }
                return false;
            }
        };
        // listFiles returns null when the directory can't be listed, hence the empty-array
        // fallback below.
        File[] storageDirectory = Environment.getExternalStorageDirectory().listFiles(fileFilter);
        if (storageDirectory == null) {
            storageDirectory = new File[0];
        }
        ArrayList<File> arrayList = new ArrayList<>(Arrays.asList(storageDirectory));
        for (File file2 : StorageUtil.getStorageRoots(context)) {
            File[] listFiles = file2.listFiles(fileFilter);
            if (listFiles != null) {
                Collections.addAll(arrayList, listFiles);
            }
        }
        File[] fileArr = new File[arrayList.size()];
        for (int i = 0; i < fileArr.length; i++) {
            fileArr[i] = arrayList.get(i);
        }
        return fileArr;
    }

    /**
     * Exact string match only, with no prefix or substring test; a null list gives false.
     */
    public static boolean containsPath(String str, ArrayList<String> arrayList) {
        if (arrayList != null) {
            if (arrayList.contains(str)) {
                return true;
            }
            for (int i = 0; i < arrayList.size(); i++) {
                if (str.equals(arrayList.get(i))) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Unlike containsPath this matches substrings, so an entry "DCIM" matches
     * "/storage/emulated/0/DCIM/Camera". Excluded names are tested first and match even when the
     * list is null.
     */
    public static boolean matchesAnyPath(String str, ArrayList<String> arrayList) {
        if (isExcludedName(str)) {
            return true;
        }
        if (arrayList == null) {
            return false;
        }
        for (int i = 0; i < arrayList.size(); i++) {
            if (str.contains(arrayList.get(i))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isExcludedName(String str) {
        int i = 0;
        while (true) {
            String[] strArr = excludedNames;

            if (i >= strArr.length) {
                return false;
            }
            if (str.contains(strArr[i])) {
                return true;
            }
            i++;
        }
    }

    private static ArrayList<String> readPinnedPaths(Context context, String str) throws IOException {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.addAll(readLines(context, str));
        return arrayList;
    }

    /**
     * Reads pinned_paths.txt from the app's internal files directory, one entry per line. If
     * opening or reading fails, the assignment below never happens and the empty list set just
     * above gets the defaults, so pinnedPaths is not left null after this call.
     */
    public static ArrayList<String> loadPinnedPaths(Context context) {
        pinnedPaths = new ArrayList<>();
        try {
            pinnedPaths = readPinnedPaths(context, "pinned_paths.txt");
        } catch (IOException e) {
            pinnedPaths.addAll(Arrays.asList(defaultPinned));
        }
        return pinnedPaths;
    }

    /**
     * Keeps every line exactly as read, blank ones included, with no trimming.
     */
    private static ArrayList<String> readLines(Context context, String str) throws IOException {
        ArrayList<String> arrayList = new ArrayList<>();
        FileInputStream openFileInput = context.openFileInput(str);
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(openFileInput));
        while (true) {
            String readLine = bufferedReader.readLine();
            if (readLine != null) {
                arrayList.add(readLine);
            } else {
                openFileInput.close();
                return arrayList;
            }
        }
    }

    /**
     * A path is allowed when it contains none of excludedNames and none of ignoredPaths. While
     * ignoredPaths is still null, for example before any scanner is built, only the excluded names
     * are checked.
     */
    private static boolean isAllowedPath(String str) {
        boolean z = false;
        if (str == null) {
            return false;
        }
        int i = 0;
        while (true) {
            String[] strArr = excludedNames;

            if (i >= strArr.length) {
                z = true;
                break;
            } else if (str.contains(strArr[i])) {
                break;
            } else {
                i++;
            }
        }
        if (z) {
            ArrayList<String> arrayList = ignoredPaths;
            if (arrayList != null) {
                for (int i2 = 0; i2 < arrayList.size(); i2++) {
                    if (str.contains(ignoredPaths.get(i2))) {
                        return false;
                    }
                }
                return true;
            }
        }
        return z;
    }

    public static ArrayList<String> getIgnoredPaths() {
        return ignoredPaths;
    }

    public static ArrayList<String> getPinnedPaths() {
        return pinnedPaths;
    }

    /**
     * The returned list is the shared static instance, so entries added to it take effect in
     * isAllowedPath.
     */
    public static ArrayList<String> initIgnoredPaths(Context context) {
        ArrayList<String> arrayList = new ArrayList<>();
        ignoredPaths = arrayList;
        return arrayList;
    }

    public interface Callback {
        void onScanFinished();
    }

    /**
     * The cast to T is unchecked, so a callback of another type fails with ClassCastException
     * where the caller uses the result, not here.
     */
    public <T extends Callback> T getCallback() {
        Callback callback = this.callback;
        if (callback != null) {
            return (T) callback;
        }
        return null;
    }

    void setCallback(Callback callback) {
        this.callback = callback;
    }
}
