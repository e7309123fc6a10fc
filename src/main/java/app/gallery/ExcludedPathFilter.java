package app.gallery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ExcludedPathFilter {
    public static final ExcludedPathFilter INSTANCE = new ExcludedPathFilter();
    private static final List<String> EXCLUDED_PATHS;

    static {
        // Entries are lowercased with Locale.ROOT, like the path at 590, so matching does not
        // depend on the device language.
        String[] strArr = {"DCIM/1|", "Pictures/Screenshot", "Pictures", "Download"};
        ArrayList<String> arrayList = new ArrayList<>(4);
        for (int i = 0; i < 4; i++) {
            String str = strArr[i].toLowerCase(Locale.ROOT);
            Intrinsics.e(str, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            arrayList.add(str);
        }
        EXCLUDED_PATHS = arrayList;
    }

    private ExcludedPathFilter() {
    }

    /**
     * Returns true on the first entry that matches. A later entry that does not match cannot undo
     * an earlier match.
     */
    public final boolean isExcluded(String path) {
        Integer maxDepth;
        Intrinsics.f(path, "_path");
        List<String> list = EXCLUDED_PATHS;
        String lowerCase = path.toLowerCase(Locale.ROOT);
        Intrinsics.e(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        boolean matched = false;
        if ((list instanceof Collection) && list.isEmpty()) {
            return false;
        }
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            String next = it.next();
            if (StringsKt.l(next, "n|", false, 2, null)) {
                String substring = next.substring(0, StringsKt.Q(next, "/", 0, false, 6, null));
                Intrinsics.e(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                if (StringsKt.x(lowerCase, substring, false, 2, null) || StringsKt.x(StringsKt.Y(lowerCase, "/"), substring, false, 2, null)) {
                    matched = true;
                } else {
                    matched = false;
                }
            } else if (StringsKt.l(next, "|", false, 2, null)) {
                String substring2 = next.substring(0, StringsKt.Q(next, "/", 0, false, 6, null));
                Intrinsics.e(substring2, "this as java.lang.String…ing(startIndex, endIndex)");
                String str = (String) CollectionsKt.U(StringsKt.c0(next, new String[]{"/"}, false, 0, 6, null));
                if (str == null || (maxDepth = StringsKt.f(StringsKt.Y(str, "|"))) == null) {
                    maxDepth = null;
                }
                List parts = StringsKt.c0(lowerCase, new String[]{substring2}, false, 0, 6, null);
                // When the path yields fewer than two parts or no depth limit, this entry is
                // skipped rather than counted as a non-match.
                if (parts.size() < 2 || maxDepth == null) {
                    continue;
                } else if (StringsKt.c0(StringsKt.X((String) parts.get(1), "/"), new String[]{"/"}, false, 0, 6, null).size() <= maxDepth.intValue()) {
                    matched = true;
                } else {
                    matched = false;
                }
            } else if (StringsKt.k(lowerCase, next, true) || StringsKt.k(StringsKt.Y(lowerCase, "/"), next, true)) {
                matched = true;
            } else {
                matched = false;
            }
            if (matched) {
                return true;
            }
        }
        return false;
    }
}
