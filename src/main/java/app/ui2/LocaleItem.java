/*
 * Value wrapper around a possibly null Locale, with equality and hash taken from the locale alone,
 * so two items with equal locales are equal.
 */
package app.ui2;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleItem {
    private final Locale locale;

    public LocaleItem(Locale locale) {
        this.locale = locale;
    }

    public final Locale getLocale() {
        return this.locale;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocaleItem)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.locale, (Object) ((LocaleItem) other).locale)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Locale locale = this.locale;
        // A null locale hashes to 0, consistent with equals treating two null-locale items as
        // equal.
        return locale == null ? 0 : locale.hashCode();
    }

    @Override
    public String toString() {
        return "MyLocale(locale=" + this.locale + ")";
    }
}
