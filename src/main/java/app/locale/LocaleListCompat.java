/*
 * Wraps a platform LocaleList and parses comma-separated language tags into locales, keeping their
 * order. Indexing, size, equality, hashing and text form all delegate to the wrapped list.
 */
package app.locale;

import android.os.LocaleList;

import java.util.Locale;

/** Immutable ordered list of locales (wrapper around android.os.LocaleList). */
public final class LocaleListCompat {

    public static final LocaleListCompat EMPTY;
    static {
        LocaleList list = LocaleList.getEmptyLocaleList();
        EMPTY = new LocaleListCompat(new LocaleListWrapper(list));
    }

    public final LocaleListWrapper locales;

    public LocaleListCompat(LocaleListWrapper locales) {
        this.locales = locales;
    }

    public static LocaleListCompat fromLanguageTags(String tags) {
        // Null or empty input returns the shared EMPTY instance rather than a new object.
        if (tags == null || tags.isEmpty()) {
            return EMPTY;
        }
        // The -1 limit keeps trailing empty parts, so "en,fr," yields three tags, and each tag is
        // parsed with Locale.forLanguageTag.
        String[] parts = tags.split(",", -1);
        Locale[] locales = new Locale[parts.length];
        for (int i = 0; i < locales.length; i++) {
            locales[i] = LocaleTags.forLanguageTag(parts[i]);
        }
        // The platform LocaleList constructor rejects duplicate locales with
        // IllegalArgumentException, so input such as "en,en" throws here.
        return new LocaleListCompat(new LocaleListWrapper(new LocaleList(locales)));
    }

    public final Locale getLocale(int index) {
        return locales.list.get(index);
    }

    public final int size() {
        return locales.list.size();
    }

    @Override
    public final boolean equals(Object obj) {
        // Any other type gives false; otherwise the wrapped lists are compared.
        return (obj instanceof LocaleListCompat) && locales.equals(((LocaleListCompat) obj).locales);
    }

    @Override
    public final int hashCode() {
        return locales.hashCode();
    }

    @Override
    public final String toString() {
        return locales.toString();
    }
}
