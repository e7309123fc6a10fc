/*
 * Decides whether a storage path lies under one of a few fixed folders. The static initializer
 * lowercases the rule list once, isExcluded lowercases the input the same way, and the first rule
 * that matches returns true. The rule's ending picks one of three forms: a depth rule ending in
 * "|", a contains rule ending in "n|", or a plain rule that must equal the whole path.
 */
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
        // The text after the last slash of a "|" rule is its depth limit, so "DCIM/1|" allows one
        // segment below the folder; lowercasing here makes matching independent of case.
        String[] strArr = {"DCIM/1|", "Pictures/Screenshot", "Pictures", "Download"};
        ArrayList<String> arrayList = new ArrayList<>(4);
        for (int i = 0; i < 4; i++) {
            String str = strArr[i].toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(str, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            arrayList.add(str);
        }
        EXCLUDED_PATHS = arrayList;
    }

    private ExcludedPathFilter() {
    }

    public final boolean isExcluded(String path) {
        Integer maxDepth;
        Intrinsics.checkNotNullParameter(path, "_path");
        List<String> list = EXCLUDED_PATHS;
        String lowerCase = path.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        boolean matched = false;
        if ((list instanceof Collection) && list.isEmpty()) {
            return false;
        }
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            String next = it.next();
            // Contains rule: matches when the path holds the rule's first segment anywhere; none
            // of the four entries ends this way.
            if (StringsKt.endsWith(next, "n|", false)) {
                String substring = next.substring(0, StringsKt.indexOf(next, "/", 0, false));
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                if (StringsKt.contains(lowerCase, substring, false) || StringsKt.contains(StringsKt.removeSuffix(lowerCase, "/"), substring, false)) {
                    matched = true;
                } else {
                    matched = false;
                }
            } else if (StringsKt.endsWith(next, "|", false)) {
                String substring2 = next.substring(0, StringsKt.indexOf(next, "/", 0, false));
                Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String…ing(startIndex, endIndex)");
                String str = (String) CollectionsKt.lastOrNull(StringsKt.split(next, new String[]{"/"}, false, 0));
                if (str == null || (maxDepth = StringsKt.toIntOrNull(StringsKt.removeSuffix(str, "|"))) == null) {
                    maxDepth = null;
                }
                // Splitting on the first segment and counting what follows its first occurrence:
                // with "dcim/1|", "storage/dcim/camera" leaves "camera", one segment, so it
                // matches, while "dcim/camera/x" leaves two segments and does not.
                List parts = StringsKt.split(lowerCase, new String[]{substring2}, false, 0);
                // A rule whose folder is absent from the path, or whose depth is not a number, is
                // skipped.
                if (parts.size() < 2 || maxDepth == null) {
                    continue;
                } else if (StringsKt.split(StringsKt.removePrefix((String) parts.get(1), "/"), new String[]{"/"}, false, 0).size() <= maxDepth.intValue()) {
                    matched = true;
                } else {
                    matched = false;
                }
            } else if (StringsKt.equals(lowerCase, next, true) || StringsKt.equals(StringsKt.removeSuffix(lowerCase, "/"), next, true)) {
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
