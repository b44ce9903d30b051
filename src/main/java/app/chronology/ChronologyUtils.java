/*
 * Holds static helpers for time-zone and locale data: putZone resolves a Joda zone ID and stores
 * it under an alias, and getDateFormatSymbols returns date format symbols for a locale.
 */
package app.chronology;

import java.lang.reflect.Method;
import java.text.DateFormatSymbols;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import org.joda.time.DateTimeZone;

public abstract class ChronologyUtils {
    public static final AtomicReference zoneNames = new AtomicReference<>();

    /**
     * DateTimeZone.forID throws for an unknown ID, which leaves the map unchanged; reusing an
     * alias replaces its zone but keeps the alias's first position in the LinkedHashMap.
     */
    public static void putZone(LinkedHashMap map, String alias, String zoneID) {
        try {
            DateTimeZone zone = DateTimeZone.forID(zoneID);
            map.put(alias, zone);
        } catch (RuntimeException e) {
            // Zone IDs that cannot be resolved are skipped.
        }
    }

    public static final DateFormatSymbols getDateFormatSymbols(Locale locale) {
        try {
            // DateFormatSymbols.getInstance is looked up reflectively; the constructor is the fallback.
            Method method = DateFormatSymbols.class.getMethod("getInstance", Locale.class);
            // getInstance is static, so the receiver passed to invoke is null; any failure,
            // including a missing method or an exception from the call, falls through to the
            // constructor.
            return (DateFormatSymbols) method.invoke(null, locale);
        } catch (Exception e) {
            return new DateFormatSymbols(locale);
        }
    }
}
