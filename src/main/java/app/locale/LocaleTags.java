/*
 * Parses language tags and decides whether two locales count as equivalent. Equal locales always
 * match, and different languages never do. A pseudo-locale matches only a locale equal to it.
 * Otherwise the maximized scripts, or failing that the countries, decide.
 */
package app.locale;

import android.icu.util.ULocale;

import java.util.Locale;

/** Locale utility functions. */
public abstract class LocaleTags {

    public static final Locale[] PSEUDO_LOCALES = new Locale[] {
            new Locale("en", "XA"),
            new Locale("ar", "XB")
    };

    public static Locale forLanguageTag(String tag) {
        return Locale.forLanguageTag(tag);
    }

    public static boolean areEquivalent(Locale a, Locale b) {
        if (a.equals(b)) return true;
        if (!a.getLanguage().equals(b.getLanguage())) return false;

        // Equal pseudo-locales were already accepted above, so here a pseudo-locale on either side
        // means no match.
        for (Locale pseudo : PSEUDO_LOCALES) {
            if (pseudo.equals(a)) return false;
        }
        for (Locale pseudo : PSEUDO_LOCALES) {
            if (pseudo.equals(b)) return false;
        }

        // Compare the scripts of the maximized locales; without a script, compare countries.
        String maxScriptA = ULocale.addLikelySubtags(ULocale.forLocale(a)).getScript();
        // Example: en_US maximizes to script Latn, so en_GB, which also maximizes to Latn, matches
        // it.
        if (maxScriptA.isEmpty()) {
            String countryA = a.getCountry();
            // If a has no country, it matches any b of the same language; otherwise the countries
            // must be equal.
            return countryA.isEmpty() || countryA.equals(b.getCountry());
        }

        String maxScriptB = ULocale.addLikelySubtags(ULocale.forLocale(b)).getScript();
        return maxScriptA.equals(maxScriptB);
    }
}
