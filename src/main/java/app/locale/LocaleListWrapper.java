/*
 * Holds a platform LocaleList, casting whatever object it is given, and delegates equality,
 * hashing and text form to that list.
 */
package app.locale;

import android.os.LocaleList;

public final class LocaleListWrapper {

    public final LocaleList list;

    public LocaleListWrapper(Object locales) {
        list = (LocaleList) locales;
    }

    @Override
    public final boolean equals(Object obj) {
        // Precondition: obj must be a non-null LocaleListWrapper, or the cast or the field access
        // throws.
        return list.equals(((LocaleListWrapper) obj).list);
    }

    @Override
    public final int hashCode() {
        return list.hashCode();
    }

    @Override
    public final String toString() {
        return list.toString();
    }
}
