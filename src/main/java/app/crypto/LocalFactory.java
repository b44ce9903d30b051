/*
 * Gives each thread its own helper chosen by type, so objects such as SimpleDateFormat, which keep
 * parsing state, are never shared across threads. Type 0 gives a seeded SecureRandom, 1 a plain
 * Random, 2 and 7 fixed English date formats in UTC and GMT, 3 to 6 graphics objects, and any
 * other value a DefaultFactory.
 */
package app.crypto;

import android.graphics.Path;
import android.graphics.PathMeasure;

import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

/**
 * Supplies a per-thread helper object chosen by {@code type}.
 */
public final class LocalFactory extends ThreadLocal {
    public final int type;
    public LocalFactory(int type) {
        this.type = type;
    }
    @Override
    public final Object initialValue() {
        switch(this.type) {
            case 0:
                Random r = new SecureRandom();
                r.nextLong(); // force seeding
                return r;
            case 1:
                return new Random();


            case 2:
                SimpleDateFormat fmt = new SimpleDateFormat(
                        "EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                // Strict parsing rejects out-of-range fields such as day 32 instead of rolling
                // them over.
                fmt.setLenient(false);
                fmt.setTimeZone(dates.TimeZoneUtc.UTC);
                return fmt;
            case 3:
                return new PathMeasure();
            case 4:
                return new Path();
            case 5:
                return new Path();
            case 6:
                return new float[4];
            case 7:
                DateFormat dfs = new SimpleDateFormat(
                        "EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                dfs.setLenient(false);
                dfs.setTimeZone(zones.TimeZoneGmt.GMT);
                    return dfs;
            // Any other type, negative values included, ends up here.
            default:
                return new defaults.DefaultFactory();
        }
    }
}
